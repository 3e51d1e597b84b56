/*
 * Implements AnalyticsApi by forwarding every call to one shared q2_2 service held in a field.
 * Each method builds a task object carrying its arguments and passes it to service.b. Methods that
 * return nothing stop there. Methods that return a value first create an x0_2 holder and pass it
 * into the task. They then read the holder back with k or b and a numeric argument, and several of
 * them replace a missing result with a default.
 */
package analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import w8.AnalyticsApi;

public final class AnalyticsBridge implements AnalyticsApi {

    /**
     * The only state in this class. It is shared by all calls, and generateEventId also increments
     * its counter d.
     */
    public final q2_2 service;

    public AnalyticsBridge(q2_2 service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        q2_2 service;
        service = this.service;
        // Calling getClass on a null reference throws NullPointerException, so a null service
        // fails here before any task is built.
        service.getClass();
        service.b(new d2_2(service, origin, name, params, true));
    }

    @Override
    public final String getAppInstanceId() {
        q2_2 service;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        // The holder goes into the task, and the task is passed to service.b before k is read.
        // Reversing those steps would read a holder that no task has received.
        service.b(new w1_2(service, resultData));
        return resultData.k(500L);
    }

    @Override
    public final void beginSession(String string) {
        q2_2 service;
        service = this.service;
        service.getClass();
        service.b(new r1_2(service, string));
    }

    @Override
    public final String getCachedAppInstanceId() {
        q2_2 service;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        service.b(new t1_2(service, resultData));
        return resultData.k(500L);
    }

    @Override
    public final long generateEventId() {
        q2_2 service;
        long l;
        service = this.service;
        service.getClass();
        x0_2 resultHolder;
        Long aLong;
        resultHolder = new x0_2();
        service.b(new v1_2(service, resultHolder));
        // x0_2.l extracts the result as a Long. A null result sends control to the local fallback
        // below.
        aLong = x0_2.l(resultHolder.b(500L), Long.class);
        if (aLong == null) {
            // The counter is incremented before it is added. Two fallbacks that draw the same
            // random value still differ by their counter values, for example 100 + 3 = 103 and
            // then 100 + 4 = 104. The sum wraps silently on long overflow.
            ++service.d;
            l = new Random(
                    System.nanoTime() ^
                            System.currentTimeMillis()
            ).nextLong();
            return (l + service.d);
        }
        return aLong.longValue();
    }

    @Override
    public final void endSession(String string) {
        q2_2 service;
        service = this.service;
        service.getClass();
        service.b(new s1_2(service, string));
    }

    @Override
    public final int getMaxUserProperties(String string) {
        q2_2 service;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        service.b(new b2_2(service, string, resultData));
        Integer integer;
        integer = x0_2.l(resultData.b(10000L), Integer.class);
        // A null result falls back to 25.
        return integer == null ? 25 : integer.intValue();
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String string, String string2) {
        q2_2 service;
        List list;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        service.b(new n1_2(service, string, string2, resultData));
        // The list is returned unchecked as a raw List. A null result becomes an immutable empty
        // list, so callers never receive null.
        list = x0_2.l(resultData.b(5000L), List.class);
        if (list == null)
            return Collections.emptyList();
        else
            return list;
    }

    @Override
    public final String getGmpAppId() {
        q2_2 service;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        service.b(new u1_2(service, resultData));
        // Passes 50L, where the other string queries pass 500L.
        return (resultData.k(50L));
    }

    @Override
    public final String getCurrentScreenName() {
        q2_2 service;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        service.b(new x1_2(service, resultData));
        return resultData.k(500L);
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        q2_2 service;
        Map map;
        y1_2 task;
        BaseBundle bundle;
        service = this.service;
        service.getClass();
        x0_2 resultData;
        resultData = new x0_2();
        task = new y1_2(service, origin, name, includeInternal, resultData);
        service.b(task);
        bundle = resultData.b(5000L);
        // A null or empty bundle yields an immutable Collections.emptyMap, and only a non-empty
        // bundle yields a mutable HashMap. Callers must not assume they can add to the result.
        if (bundle == null) {
            map = Collections.emptyMap();
        } else {
            if(bundle.size() == 0) {
                map = Collections.emptyMap();
            } else {
                map = new HashMap(bundle.size());
                Iterator iterator = bundle.keySet().iterator();
                while(iterator.hasNext()) {
                    Object value;
                    String key;
                    key = (String) iterator.next();
                    value = bundle.get(key);
                    // Only Double, Long and String values are copied, and all other types and
                    // nulls are dropped. For example, {a=1.5, b=true, c="x"} becomes {a=1.5,
                    // c="x"}.
                    if (!(value instanceof Double) && !(value instanceof Long)
                            && !(value instanceof String))
                        continue;
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        q2_2 service;
        service = this.service;
        service.getClass();
        service.b(new l1_2(service, bundle));
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        q2_2 service;
        service = this.service;
        service.getClass();
        service.b(new m1_2(service, origin, name, params));
    }
}
