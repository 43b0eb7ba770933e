/*
 * Turns an EditProfileModel into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object met twice is written once and referenced by key after that.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read. Those pass the same collection down to PetTypeModel$$Parcelable and
 * PostModel$$Parcelable for list elements. read must consume values in exactly the order write
 * emits them, so changing or reordering a field in one method without the other shifts every value
 * after it.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EditProfileModel$$Parcelable
    implements Parcelable, ParcelWrapper<EditProfileModel>
{

    /**
     * The wrapped instance, set by the constructor, returned by getParcel and serialised by
     * writeToParcel.
     */
    private EditProfileModel model;
    /**
     * Each unparcel starts with an empty IdentityCollection, so back-references resolve only
     * within a single parcel.
     */
    public final static Creator<EditProfileModel$$Parcelable> CREATOR = new Creator<EditProfileModel$$Parcelable>() {

            public EditProfileModel$$Parcelable createFromParcel(Parcel parcel) {
                return new EditProfileModel$$Parcelable(EditProfileModel$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public EditProfileModel$$Parcelable[] newArray(int size) {
                return new EditProfileModel$$Parcelable[size] ;
            }

        }
    ;

    public EditProfileModel$$Parcelable(EditProfileModel editProfileModel) {
        model = editProfileModel;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(model, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. A model already in identitySet costs just that int. Otherwise
     * put assigns a key, which is written ahead of the fields so read can register the object
     * before reading its children.
     */
    public static void write(EditProfileModel model, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet .getKey(model);
        if (identity != -1) {
            // Already written: only a back-reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet .put(model));
            parcel.writeInt(model.getIs_private());
            // The boolean travels as an int, 1 or 0.
            parcel.writeInt(model.isIs_promoted() ? 1 : 0);
            parcel.writeString(model.getAccount_type());
            parcel.writeString(model.getGender());
            parcel.writeString(model.getActivation_code());
            parcel.writeString(model.getBirth_date());
            // Lists use a count prefix. A null list writes -1 and nothing more, an empty list
            // writes 0, and a list of 3 writes 3 followed by three element records, so null and
            // empty stay distinct after reading.
            if (model.getPet_types() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model .getPet_types().size());
                // Elements share identitySet, so the same PetTypeModel instance appearing twice in
                // the graph is written in full only once.
                for (PetTypeModel petTypeModel : ((List<PetTypeModel> ) model .getPet_types())) {
                    PetTypeModel$$Parcelable.write(petTypeModel, parcel, flags, identitySet);
                }
            }
            parcel.writeString(model.getBio());
            if (model.getPosts() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model .getPosts().size());
                for (PostModel postModel : ((List<PostModel> ) model .getPosts())) {
                    PostModel$$Parcelable.write(postModel, parcel, flags, identitySet);
                }
            }
            parcel.writeString(model.getBreeds());
            parcel.writeInt(model.getCounty_id());
            if (model.getAccount_types() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model .getAccount_types().size());
                // Strings are written directly, with no identity key of their own.
                for (String string : ((List<String> ) model .getAccount_types())) {
                    parcel.writeString(string);
                }
            }
            parcel.writeInt(model.getId());
            parcel.writeInt(model.getIs_bussiness_account());
            parcel.writeInt(model.getCan_see_private_info());
            parcel.writeString(model.getEmail());
            // lat and lng are doubles, so read must use readDouble at the matching positions or
            // every later value is misread.
            parcel.writeDouble(model.getLat());
            parcel.writeInt(model.getMobile_confirmed());
            parcel.writeString(model.getWebsite());
            parcel.writeString(model.getAddress());
            parcel.writeInt(model.getIs_superuser());
            parcel.writeString(model.getProfile_photo());
            parcel.writeDouble(model.getLng());
            parcel.writeInt(model.getPet_type());
            parcel.writeInt(model.getCan_edit_profile());
            parcel.writeString(model.getMobile());
            parcel.writeString(model.getIp_address());
            parcel.writeInt(model.getSterilized());
            parcel.writeInt(model.getEmail_confirmed());
            parcel.writeInt(model.getFollowings_count());
            parcel.writeInt(model.getIs_activated());
            parcel.writeString(model.getPhone());
            parcel.writeInt(model.getFollowers_count());
            parcel.writeString(model.getName());
            parcel.writeString(model.getUsername());
            parcel.writeInt(model.getPosts_count());
        }
    }

    public EditProfileModel getParcel() {
        return model;
    }

    /**
     * Reads the identity key first. A known key returns the earlier instance. A key whose slot is
     * still only reserved means a reference to an object not yet stored, so it throws.
     */
    public static EditProfileModel read(Parcel parcel, IdentityCollection identitySet) {
        EditProfileModel result;
        int identity = parcel .readInt();
        if (identitySet .containsKey(identity)) {
            if (identitySet .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((EditProfileModel) identitySet .get(identity));
        }
        // Reserves a slot and stores the empty model in it before reading any field, so nested
        // records that point back to this model can find it.
        int reservation = identitySet .reserve();
        EditProfileModel model = new EditProfileModel();
        identitySet .put(reservation, model);
        model.setIs_private(parcel .readInt());
        // Any value other than 1 becomes false.
        model.setIs_promoted(parcel .readInt()== 1);
        model.setAccount_type(parcel .readString());
        model.setGender(parcel .readString());
        model.setActivation_code(parcel .readString());
        model.setBirth_date(parcel .readString());
        int petTypesCount = parcel .readInt();
        List<PetTypeModel> petTypes;
        // The -1 written for a null list, or any negative count, restores null rather than an
        // empty list.
        if (petTypesCount < 0) {
            petTypes = null;
        } else {
            petTypes = new ArrayList<PetTypeModel>(petTypesCount);
            for (int index = 0; index < petTypesCount; index++) {
                petTypes .add((PetTypeModel) PetTypeModel$$Parcelable.read(parcel, identitySet));
            }
        }
        model.setPet_types(petTypes);
        model.setBio(parcel .readString());
        int postsCount = parcel .readInt();
        List<PostModel> posts;
        if (postsCount < 0) {
            posts = null;
        } else {
            posts = new ArrayList<PostModel>(postsCount);
            for (int index = 0; index < postsCount; index++) {
                posts .add((PostModel) PostModel$$Parcelable.read(parcel, identitySet));
            }
        }
        model.setPosts(posts);
        model.setBreeds(parcel .readString());
        model.setCounty_id(parcel .readInt());
        int accountTypesCount = parcel .readInt();
        List<String> accountTypes;
        if (accountTypesCount < 0) {
            accountTypes = null;
        } else {
            accountTypes = new ArrayList<String>(accountTypesCount);
            for (int index = 0; index < accountTypesCount; index++) {
                accountTypes .add(parcel .readString());
            }
        }
        model.setAccount_types(accountTypes);
        model.setId(parcel .readInt());
        model.setIs_bussiness_account(parcel .readInt());
        model.setCan_see_private_info(parcel .readInt());
        model.setEmail(parcel .readString());
        model.setLat(parcel .readDouble());
        model.setMobile_confirmed(parcel .readInt());
        model.setWebsite(parcel .readString());
        model.setAddress(parcel .readString());
        model.setIs_superuser(parcel .readInt());
        model.setProfile_photo(parcel .readString());
        model.setLng(parcel .readDouble());
        model.setPet_type(parcel .readInt());
        model.setCan_edit_profile(parcel .readInt());
        model.setMobile(parcel .readString());
        model.setIp_address(parcel .readString());
        model.setSterilized(parcel .readInt());
        model.setEmail_confirmed(parcel .readInt());
        model.setFollowings_count(parcel .readInt());
        model.setIs_activated(parcel .readInt());
        model.setPhone(parcel .readString());
        model.setFollowers_count(parcel .readInt());
        model.setName(parcel .readString());
        model.setUsername(parcel .readString());
        model.setPosts_count(parcel .readInt());
        result = model;
        // Also records the result under the key the writer used, which is the key later
        // back-references in this parcel carry.
        identitySet .put(identity, result);
        return result;
    }

}
