/*
 * Copies a post author's profile into a Parcel and back, either as a standalone Parcelable or as
 * the nested author record inside a parceled post. write and read use one fixed order of seven
 * values after a leading identity key. Both work with the caller's IdentityCollection, so an
 * author met twice in one pass is written in full once and then sent as its key.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserPostModel$$Parcelable implements Parcelable, ParcelWrapper<UserPostModel> {
    /**
     * Android finds this creator by the field name CREATOR, so the name and modifiers must stay as
     * they are.
     */
    public static final Parcelable.Creator<UserPostModel$$Parcelable> CREATOR = new UserPostModelCreator();

    private UserPostModel userPostModel;

    public UserPostModel$$Parcelable(UserPostModel userPostModel) {
        this.userPostModel = userPostModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.userPostModel, parcel, i, new IdentityCollection());
    }

    public static void write(UserPostModel userPostModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // -1 means this author has not been written yet in the current pass. Any other value is
        // written alone, and the full record is skipped.
        int identity = identityCollection.getKey(userPostModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key heads the record, and the seven fields follow in the order read expects.
        parcel.writeInt(identityCollection.put(userPostModel));
        parcel.writeString(userPostModel.getProfile_photo());
        parcel.writeInt(userPostModel.getFollowers_count());
        parcel.writeString(userPostModel.getName());
        parcel.writeInt(userPostModel.getId());
        parcel.writeInt(userPostModel.getFollowings_count());
        parcel.writeString(userPostModel.getUsername());
        parcel.writeInt(userPostModel.getPosts_count());
    }

    @Override // org.parceler.ParcelWrapper
    public UserPostModel getParcel() {
        return this.userPostModel;
    }

    public static UserPostModel read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A reserved key with no finished author behind it stops reading with an exception.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UserPostModel) identityCollection.get(readInt);
            }
        } else {
            UserPostModel userPostModel = new UserPostModel();
            // The author enters the collection under a fresh reserved key before its fields are
            // read, and under the stream's key once all seven are read.
            identityCollection.put(identityCollection.reserve(), userPostModel);
            userPostModel.setProfile_photo(parcel.readString());
            userPostModel.setFollowers_count(parcel.readInt());
            userPostModel.setName(parcel.readString());
            userPostModel.setId(parcel.readInt());
            userPostModel.setFollowings_count(parcel.readInt());
            userPostModel.setUsername(parcel.readString());
            userPostModel.setPosts_count(parcel.readInt());
            identityCollection.put(readInt, userPostModel);
            return userPostModel;
        }
    }

    public static final class UserPostModelCreator implements Parcelable.Creator<UserPostModel$$Parcelable> {
        @Override
        public UserPostModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level author matches the one writeToParcel creates.
            return new UserPostModel$$Parcelable(UserPostModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserPostModel$$Parcelable[] newArray(int i) {
            return new UserPostModel$$Parcelable[i];
        }
    }
}
