/*
 * Moves a PetTypeModel through a Parcel. write emits an identity key and then id, title and icon.
 * read turns the key back into either a model already seen in this parcel or a new model filled
 * from the following values. Both sides share an IdentityCollection, so a model written twice in
 * one parcel comes back as one instance. Each writeToParcel and each createFromParcel starts with
 * its own empty collection.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for PetTypeModel. The parcel holds id, title and icon.
 */
public class PetTypeModel$$Parcelable implements Parcelable, ParcelWrapper<PetTypeModel> {
    /**
     * Looked up by name when Android unparcels this type, so the name and modifiers are fixed.
     */
    public static final Parcelable.Creator<PetTypeModel$$Parcelable> CREATOR = new PetTypeModelCreator();

    private PetTypeModel petTypeModel;

    public PetTypeModel$$Parcelable(PetTypeModel petTypeModel) {
        this.petTypeModel = petTypeModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Keys are only meaningful within the parcel this call writes.
        write(this.petTypeModel, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the identity key, then the fields in the order that read takes them.
     */
    public static void write(PetTypeModel petTypeModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(petTypeModel);
        // A model already written to this parcel is written again as its key alone, with no
        // fields.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the model and writes its new key ahead of the fields.
        parcel.writeInt(identityCollection.put(petTypeModel));
        // Layout: int id, then title and icon as strings. read takes the same order; reordering
        // either side shifts every later value.
        parcel.writeInt(petTypeModel.getId());
        parcel.writeString(petTypeModel.getTitle());
        parcel.writeString(petTypeModel.getIcon());
    }

    @Override // org.parceler.ParcelWrapper
    public PetTypeModel getParcel() {
        return this.petTypeModel;
    }

    /**
     * A known key returns the existing instance. A reserved key means a model refers back to one
     * still being read, and throws ParcelerRuntimeException. A new key builds the model field by
     * field.
     */
    public static PetTypeModel read(Parcel parcel, IdentityCollection identityCollection) {
        // The identity key always comes first, as write put it.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PetTypeModel) identityCollection.get(readInt);
            }
        } else {
            PetTypeModel petTypeModel = new PetTypeModel();
            // The reserved slot marks this model as still being read, which is what the loop check
            // above detects.
            identityCollection.put(identityCollection.reserve(), petTypeModel);
            petTypeModel.setId(parcel.readInt());
            petTypeModel.setTitle(parcel.readString());
            petTypeModel.setIcon(parcel.readString());
            // Only after all fields are read is the model stored under the key from the parcel, so
            // later occurrences return it.
            identityCollection.put(readInt, petTypeModel);
            return petTypeModel;
        }
    }

    public static final class PetTypeModelCreator implements Parcelable.Creator<PetTypeModel$$Parcelable> {
        @Override
        public PetTypeModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every parcel is decoded with its own fresh collection.
            return new PetTypeModel$$Parcelable(PetTypeModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PetTypeModel$$Parcelable[] newArray(int i) {
            // The array is returned empty, with its elements null.
            return new PetTypeModel$$Parcelable[i];
        }
    }
}
