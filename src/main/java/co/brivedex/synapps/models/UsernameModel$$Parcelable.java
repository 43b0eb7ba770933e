/*
 * Writes a UsernameModel into a Parcel and rebuilds it. Each top-level call uses a new
 * IdentityCollection, so a repeated instance is sent in full once and then by its key. The record
 * is a leading key followed by photo, name, id, the send flag and username, and read must take
 * them in that same order.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsernameModel$$Parcelable implements Parcelable, ParcelWrapper<UsernameModel> {
    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<UsernameModel$$Parcelable> CREATOR = new UsernameModelCreator();

    private UsernameModel usernameModel;

    public UsernameModel$$Parcelable(UsernameModel usernameModel) {
        this.usernameModel = usernameModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.usernameModel, parcel, i, new IdentityCollection());
    }

    public static void write(UsernameModel usernameModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(usernameModel);
        // Any key other than -1 means the instance was written earlier in this pass, so only its
        // key is emitted.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(usernameModel));
        parcel.writeString(usernameModel.getProfile_photo());
        parcel.writeString(usernameModel.getName());
        parcel.writeInt(usernameModel.getId());
        // isSend travels as 1 or 0 even though Gson skips it, so a value set in code survives
        // parceling.
        parcel.writeInt(usernameModel.isSend() ? 1 : 0);
        parcel.writeString(usernameModel.getUsername());
    }

    @Override // org.parceler.ParcelWrapper
    public UsernameModel getParcel() {
        return this.usernameModel;
    }

    public static UsernameModel read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known key returns the instance already rebuilt; one that is only reserved throws
        // instead.
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UsernameModel) identityCollection.get(readInt);
            }
        } else {
            UsernameModel usernameModel = new UsernameModel();
            // The instance is registered before its fields are read and stored again under the
            // stream's key at the end, so later back-references resolve to it.
            identityCollection.put(identityCollection.reserve(), usernameModel);
            usernameModel.setProfile_photo(parcel.readString());
            usernameModel.setName(parcel.readString());
            usernameModel.setId(parcel.readInt());
            // Only 1 reads as true; any other int gives false.
            usernameModel.setSend(parcel.readInt() == 1);
            usernameModel.setUsername(parcel.readString());
            identityCollection.put(readInt, usernameModel);
            return usernameModel;
        }
    }

    public static final class UsernameModelCreator implements Parcelable.Creator<UsernameModel$$Parcelable> {
        @Override
        public UsernameModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh collection, matching writeToParcel.
            return new UsernameModel$$Parcelable(UsernameModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UsernameModel$$Parcelable[] newArray(int i) {
            return new UsernameModel$$Parcelable[i];
        }
    }
}
