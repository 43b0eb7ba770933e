/*
 * Moves a PeoplesModel through a Parcel by writing an identity key followed by its fields, and
 * rebuilds a model from that layout. write and read share an IdentityCollection. The first time a
 * model appears it gets a new key followed by its fields. A later appearance writes only the key,
 * so read returns the same instance instead of a copy. writeToParcel and CREATOR each start with a
 * fresh collection.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for PeoplesModel. The parcel holds id, username, name and profile_photo.
 */
public class PeoplesModel$$Parcelable implements Parcelable, ParcelWrapper<PeoplesModel> {
    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<PeoplesModel$$Parcelable> CREATOR = new PeoplesModelCreator();

    private PeoplesModel peoplesModel;

    public PeoplesModel$$Parcelable(PeoplesModel peoplesModel) {
        this.peoplesModel = peoplesModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per top-level write means keys only need to be unique within this one
        // parcel.
        write(this.peoplesModel, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the identity key, then the fields in the order that read takes them.
     */
    public static void write(PeoplesModel peoplesModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // -1 means the model hasn't been written yet. Any other value is the key from an earlier
        // write in this same parcel.
        int identity = identityCollection.getKey(peoplesModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new key and records the model before its fields are written.
        parcel.writeInt(identityCollection.put(peoplesModel));
        // This order is the parcel layout: int id, then username, name and profile_photo as
        // strings. read must take them in the same order and types, or every later value shifts.
        parcel.writeInt(peoplesModel.getId());
        parcel.writeString(peoplesModel.getUsername());
        parcel.writeString(peoplesModel.getName());
        parcel.writeString(peoplesModel.getProfile_photo());
    }

    @Override // org.parceler.ParcelWrapper
    public PeoplesModel getParcel() {
        return this.peoplesModel;
    }

    /**
     * A known key returns the existing instance. A reserved key means a model refers back to one
     * still being read, and throws ParcelerRuntimeException. A new key builds the model field by
     * field.
     */
    public static PeoplesModel read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is always the identity key that write put first.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PeoplesModel) identityCollection.get(readInt);
            }
        } else {
            PeoplesModel peoplesModel = new PeoplesModel();
            // Holds a reserved slot while the fields are read, so a nested read that meets it
            // throws instead of looping.
            identityCollection.put(identityCollection.reserve(), peoplesModel);
            peoplesModel.setId(parcel.readInt());
            peoplesModel.setUsername(parcel.readString());
            peoplesModel.setName(parcel.readString());
            peoplesModel.setProfile_photo(parcel.readString());
            // Files the finished model under the key from the parcel. If that key appears again,
            // the first branch returns this same instance.
            identityCollection.put(readInt, peoplesModel);
            return peoplesModel;
        }
    }

    public static final class PeoplesModelCreator implements Parcelable.Creator<PeoplesModel$$Parcelable> {
        @Override
        public PeoplesModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per parcel, matching the fresh one that writeToParcel uses for
            // each write.
            return new PeoplesModel$$Parcelable(PeoplesModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PeoplesModel$$Parcelable[] newArray(int i) {
            // Returns an array of nulls of the requested length, for the framework to fill.
            return new PeoplesModel$$Parcelable[i];
        }
    }
}
