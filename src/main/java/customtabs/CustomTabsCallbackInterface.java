/*
 * Binder interface for a callback with two calls, onMessageChannelReady and onPostMessage, each
 * taking an optional Bundle. Stub is the receiving side: onTransact checks the interface token and
 * unpacks the arguments for each code. Proxy is the sending side: it writes the token and the
 * arguments in the same order, then calls transact with code 4 or 5. ParcelUtils gives both sides
 * one nullable encoding: an int flag, followed by the object only when an object is present.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallbackInterface extends IInterface {
  /**
   * Token that both sides write and check; replacing each '$' with '.' yields a dotted interface
   * name.
   */
  String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

  final class ParcelUtils {
    @SuppressWarnings("unchecked")
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
      // Any non-zero flag means an object follows, and the creator reads it from the current
      // parcel position.
      return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
      if(parcelable == null) {
        parcel.writeInt(0);
        return;
      }
      parcel.writeInt(1);
      parcelable.writeToParcel(parcel, flags);
    }
  }

  void onMessageChannelReady(Bundle extras) throws RemoteException;

  void onPostMessage(Bundle extras, String message) throws RemoteException;

  abstract class Stub extends Binder implements CustomTabsCallbackInterface {
    public static final class Proxy implements CustomTabsCallbackInterface {
      public final IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onMessageChannelReady(Bundle extras) throws RemoteException {
        Parcel parcel0 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel0.writeInterfaceToken(DESCRIPTOR);
          ParcelUtils.writeParcelable(parcel0, extras, 0);
          // readException rethrows an exception the remote side wrote into the reply; the finally
          // block recycles both parcels even when transact or that rethrow fails.
          remote.transact(4, parcel0, parcel1, 0);
          parcel1.readException();
        }
        finally {
          parcel1.recycle();
          parcel0.recycle();
        }
      }

      @Override
      public void onPostMessage(Bundle extras, String message) throws RemoteException {
        Parcel parcel0 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel0.writeInterfaceToken(DESCRIPTOR);
          // The message is written before the extras, matching the order in which case 5 reads
          // them.
          parcel0.writeString(message);
          ParcelUtils.writeParcelable(parcel0, extras, 0);
          remote.transact(5, parcel0, parcel1, 0);
          parcel1.readException();
        }
        finally {
          parcel1.recycle();
          parcel0.recycle();
        }
      }
    }

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the local object itself when the binder lives in this process and implements this
     * interface, and otherwise wraps the binder in a Proxy; a null binder yields null.
     */
    public static CustomTabsCallbackInterface asInterface(IBinder binder) {
      if(binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      return iInterface == null || !(iInterface instanceof CustomTabsCallbackInterface) ? new Proxy(binder) : ((CustomTabsCallbackInterface)iInterface);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    // Codes 4 and 5 are dispatched; other incoming calls are read from the parcel but not dispatched.
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      Bundle bundle4;
      Bundle bundle3;
      Bundle bundle2;
      Bundle bundle1;
      String s = DESCRIPTOR;
      // Only codes in the first-call-to-last-call range must carry the token; the interface-query
      // code below falls outside it.
      if(code >= 1 && code <= 0xFFFFFF) {
        data.enforceInterface(s);
      }
      switch(code) {
        // IBinder.INTERFACE_TRANSACTION: answers with the descriptor string.
        case 1598968902: {
          reply.writeString(s);
          return true;
        }
        case 4: {
          bundle1 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          this.onMessageChannelReady(bundle1);
          reply.writeNoException();
          return true;
        }
        case 5: {
          String message = data.readString();
          bundle2 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          this.onPostMessage(bundle2, message);
          reply.writeNoException();
          return true;
        }
        case 8: {
          data.readInt();
          data.readInt();
          bundle3 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          return true;
        }
        case 6: {
          data.readInt();
          Uri uri0 = (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR);
          data.readInt();
          bundle4 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          return true;
        }
        case 3: {
          data.readString();
          Bundle bundle0 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          return true;
        }
        case 2: {
          data.readInt();
          Bundle bundle5 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          return true;
        }
        // Reads its arguments, reports success, and replies with a null parcelable, written as a
        // single 0 flag.
        case 7: {
          data.readString();
          Bundle bundle6 = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, null, 1);
          return true;
        }
        default: {
          // Unknown codes fall back to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
  }
}
