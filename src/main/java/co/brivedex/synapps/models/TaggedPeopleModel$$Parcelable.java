/*
 * Moves a TaggedPeopleModel through a Parcel. Only id and name are stored, after an identity key.
 * write and read agree through an IdentityCollection. A model met for the first time writes a new
 * key plus its fields, and a repeat writes only the key, so read returns the first instance rather
 * than a second copy. Each top-level write and each read starts with an empty collection.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for TaggedPeopleModel. The parcel holds id and name.
 */
public class TaggedPeopleModel$$Parcelable implements Parcelable, ParcelWrapper<TaggedPeopleModel> {
    /**
     * Android resolves this static field by its exact name when reading the parcel.
     */
    public static final Parcelable.Creator<TaggedPeopleModel$$Parcelable> CREATOR = new TaggedPeopleModelCreator();

    private TaggedPeopleModel taggedPeopleModel;

    public TaggedPeopleModel$$Parcelable(TaggedPeopleModel taggedPeopleModel) {
        this.taggedPeopleModel = taggedPeopleModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh collection per write, so keys can't clash with those of other parcels.
        write(this.taggedPeopleModel, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the identity key, then the fields in the order that read takes them.
     */
    public static void write(TaggedPeopleModel taggedPeopleModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(taggedPeopleModel);
        // A model seen earlier in this parcel is written as just its key.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key goes out before the fields, matching read, which takes the key first.
        parcel.writeInt(identityCollection.put(taggedPeopleModel));
        // Layout: int id, then name as a string. read must take the same two values in this order.
        parcel.writeInt(taggedPeopleModel.getId());
        parcel.writeString(taggedPeopleModel.getName());
    }

    @Override // org.parceler.ParcelWrapper
    public TaggedPeopleModel getParcel() {
        return this.taggedPeopleModel;
    }

    /**
     * A known key returns the existing instance. A reserved key means a model refers back to one
     * still being read, and throws ParcelerRuntimeException. A new key builds the model field by
     * field.
     */
    public static TaggedPeopleModel read(Parcel parcel, IdentityCollection identityCollection) {
        // The identity key comes first, exactly as write put it.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TaggedPeopleModel) identityCollection.get(readInt);
            }
        } else {
            TaggedPeopleModel taggedPeopleModel = new TaggedPeopleModel();
            // Reserved while the fields are read, so a reference back to this model throws rather
            // than building a loop.
            identityCollection.put(identityCollection.reserve(), taggedPeopleModel);
            taggedPeopleModel.setId(parcel.readInt());
            taggedPeopleModel.setName(parcel.readString());
            // Stores the completed model under the parcel's key, so a repeat of that key returns
            // this instance.
            identityCollection.put(readInt, taggedPeopleModel);
            return taggedPeopleModel;
        }
    }

    public static final class TaggedPeopleModelCreator implements Parcelable.Creator<TaggedPeopleModel$$Parcelable> {
        @Override
        public TaggedPeopleModel$$Parcelable createFromParcel(Parcel parcel) {
            // Decoding starts from an empty collection, just as each write starts from one.
            return new TaggedPeopleModel$$Parcelable(TaggedPeopleModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TaggedPeopleModel$$Parcelable[] newArray(int i) {
            // Returns an array of nulls of length i.
            return new TaggedPeopleModel$$Parcelable[i];
        }
    }
}
