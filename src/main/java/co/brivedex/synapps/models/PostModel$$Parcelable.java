/*
 * Flattens a PostModel into an Android Parcel and rebuilds it from one. The static write and read
 * methods walk the same fixed field order. They hand the peoples list to PeoplesModel$$Parcelable
 * and the author to UserPostModel$$Parcelable, passing along one IdentityCollection, so an
 * instance met twice in a pass is written once and afterwards referenced by its integer key.
 * writeToParcel and the CREATOR each start a fresh collection for a top-level post. A field added
 * to PostModel must be written and read at the same position in both methods, or every later value
 * is misread.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostModel$$Parcelable implements Parcelable, ParcelWrapper<PostModel> {
    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<PostModel$$Parcelable> CREATOR = new PostModelCreator();

    private PostModel postModel;

    public PostModel$$Parcelable(PostModel postModel) {
        this.postModel = postModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The new IdentityCollection per call means instance sharing is tracked only within this
        // one post's object graph.
        write(this.postModel, parcel, i, new IdentityCollection());
    }

    public static void write(PostModel postModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this pass. Any other key is written
        // alone, and the reader resolves it to the instance it already rebuilt.
        int identity = identityCollection.getKey(postModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the post and returns its key, which heads the record so read can index the
        // rebuilt object under the same number.
        parcel.writeInt(identityCollection.put(postModel));
        // Booleans go out as the ints 1 or 0; read treats only 1 as true.
        parcel.writeInt(postModel.isIs_promoted() ? 1 : 0);
        parcel.writeString(postModel.getCaption());
        parcel.writeDouble(postModel.getCreated_at());
        parcel.writeInt(postModel.getCounty_id());
        parcel.writeDouble(postModel.getUpdated_at());
        parcel.writeInt(postModel.isIs_bookmarked() ? 1 : 0);
        parcel.writeString(postModel.getPost_type());
        parcel.writeInt(postModel.getId());
        parcel.writeDouble(postModel.getLat());
        parcel.writeString(postModel.getHeight());
        parcel.writeInt(postModel.isIs_liked() ? 1 : 0);
        // A null list is written as size -1, unlike an empty list's size 0, so read restores null
        // instead of an empty list.
        if (postModel.getPeoples() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(postModel.getPeoples().size());
            Iterator it = postModel.getPeoples().iterator();
            while (it.hasNext()) {
                PeoplesModel$$Parcelable.write((PeoplesModel) it.next(), parcel, i, identityCollection);
            }
        }
        parcel.writeString(postModel.getThumbnail());
        parcel.writeInt(postModel.isPost_owner() ? 1 : 0);
        parcel.writeDouble(postModel.getLng());
        parcel.writeString(postModel.getCounty_name());
        parcel.writeDouble(postModel.getDeleted_at());
        // seekTo is transient for Gson but is still carried here, so a value set in code survives
        // parceling.
        parcel.writeInt(postModel.getSeekTo());
        parcel.writeInt(postModel.getLikes_count());
        parcel.writeInt(postModel.getUser_id());
        parcel.writeString(postModel.getContents());
        parcel.writeInt(postModel.getComments_count());
        parcel.writeString(postModel.getWidth());
        // The author goes through the same identity collection, so an author object shared
        // elsewhere in the graph is written once.
        UserPostModel$$Parcelable.write(postModel.getUser(), parcel, i, identityCollection);
        parcel.writeInt(postModel.getIs_comment_enable());
    }

    @Override // org.parceler.ParcelWrapper
    public PostModel getParcel() {
        return this.postModel;
    }

    public static PostModel read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList arrayList = null;
        // The first int is either the key of an object already rebuilt in this pass or the key
        // that starts a new record.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A key that is still only reserved has no finished object behind it, so read throws
            // rather than return it.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // A key seen earlier yields that same instance, so objects that were shared before
                // parceling are shared again afterwards.
                return (PostModel) identityCollection.get(readInt);
            }
        } else {
            // The empty post is placed in the collection before any nested read runs. At the end
            // it is stored again under the key read from the stream, so later back-references to
            // that key find it.
            int reservation = identityCollection.reserve();
            PostModel postModel = new PostModel();
            identityCollection.put(reservation, postModel);
            postModel.setIs_promoted(parcel.readInt() == 1);
            postModel.setCaption(parcel.readString());
            postModel.setCreated_at(parcel.readDouble());
            postModel.setCounty_id(parcel.readInt());
            postModel.setUpdated_at(parcel.readDouble());
            postModel.setIs_bookmarked(parcel.readInt() == 1);
            postModel.setPost_type(parcel.readString());
            postModel.setId(parcel.readInt());
            postModel.setLat(parcel.readDouble());
            postModel.setHeight(parcel.readString());
            postModel.setIs_liked(parcel.readInt() == 1);
            // The size is -1 for a null list. Otherwise it is the count of people records to read,
            // for example 2 means two calls to PeoplesModel$$Parcelable.read.
            int readInt2 = parcel.readInt();
            if (readInt2 >= 0) {
                arrayList = new ArrayList(readInt2);
                for (int i = 0; i < readInt2; i++) {
                    arrayList.add(PeoplesModel$$Parcelable.read(parcel, identityCollection));
                }
            }
            postModel.setPeoples(arrayList);
            postModel.setThumbnail(parcel.readString());
            postModel.setPost_owner(parcel.readInt() == 1);
            postModel.setLng(parcel.readDouble());
            postModel.setCounty_name(parcel.readString());
            postModel.setDeleted_at(parcel.readDouble());
            postModel.setSeekTo(parcel.readInt());
            postModel.setLikes_count(parcel.readInt());
            postModel.setUser_id(parcel.readInt());
            postModel.setContents(parcel.readString());
            postModel.setComments_count(parcel.readInt());
            postModel.setWidth(parcel.readString());
            // The author record may be just a back-reference key, in which case the already
            // rebuilt instance is returned.
            postModel.setUser(UserPostModel$$Parcelable.read(parcel, identityCollection));
            postModel.setIs_comment_enable(parcel.readInt());
            // Storing under the stream's key is what lets a later record that repeats this key get
            // this same post back.
            identityCollection.put(readInt, postModel);
            return postModel;
        }
    }

    public static final class PostModelCreator implements Parcelable.Creator<PostModel$$Parcelable> {
        @Override
        public PostModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh collection, matching the fresh one that
            // writeToParcel uses.
            return new PostModel$$Parcelable(PostModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PostModel$$Parcelable[] newArray(int i) {
            return new PostModel$$Parcelable[i];
        }
    }
}
