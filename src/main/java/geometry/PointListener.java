/*
 * Callback interface that receives one Point2 through onPoint.
 */
package geometry;

public interface PointListener {

    void onPoint(Point2 center);

}
