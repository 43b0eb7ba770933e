/*
 * Parcels and rebuilds a PetTypesModel.data using the same identity-key scheme as
 * EditProfileModel$$Parcelable. For a new object it writes an int key, then a count-prefixed list
 * of PetTypeModel records, then current_page. read mirrors write in that order and shares one
 * IdentityCollection with PetTypeModel$$Parcelable, so repeated instances resolve to one object.
 */
package co.brivedex.synapps.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PetTypesModel$data$$Parcelable
    implements Parcelable, ParcelWrapper<PetTypesModel.data>
{

    private PetTypesModel.data data;
    /**
     * Each createFromParcel uses a new IdentityCollection, so keys never carry over between
     * parcels.
     */
    public final static Creator<PetTypesModel$data$$Parcelable> CREATOR = new Creator<PetTypesModel$data$$Parcelable>() {


        public PetTypesModel$data$$Parcelable createFromParcel(Parcel parcel) {
            return new PetTypesModel$data$$Parcelable(PetTypesModel$data$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PetTypesModel$data$$Parcelable[] newArray(int size) {
            return new PetTypesModel$data$$Parcelable[size] ;
        }

    }
    ;

    public PetTypesModel$data$$Parcelable(PetTypesModel.data petTypesData) {
        data = petTypesData;
    }

    /**
     * An instance that is already known writes only its key. A new one writes the key from put,
     * then its fields.
     */
    public static void write(PetTypesModel.data petTypesData, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet .getKey(petTypesData);
        if (identity != -1) {
            // Already written: only a back-reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet .put(petTypesData));
            // A null childData writes -1, an empty list writes 0, and two items write 2 followed
            // by two PetTypeModel records.
            if (petTypesData .getChildData() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(petTypesData .getChildData().size());
                for (PetTypeModel petTypeModel : ((List<PetTypeModel> ) petTypesData .getChildData())) {
                    PetTypeModel$$Parcelable.write(petTypeModel, parcel, flags, identitySet);
                }
            }
            parcel.writeInt(petTypesData .getCurrent_page());
        }
    }

    public PetTypesModel.data getParcel() {
        return data;
    }

    public static PetTypesModel.data read(Parcel parcel, IdentityCollection identitySet) {
        PetTypesModel.data result;
        int identity = parcel .readInt();
        // A known key returns the earlier instance, unless its slot is only reserved, which
        // signals a loop and throws.
        if (identitySet .containsKey(identity)) {
            if (identitySet .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PetTypesModel.data) identitySet .get(identity));
        }
        // The empty object is stored before its list is read, so PetTypeModel records that point
        // back at it resolve.
        int reservation = identitySet .reserve();
        PetTypesModel.data petTypesData = new PetTypesModel.data();
        identitySet .put(reservation, petTypesData);
        int childDataCount = parcel .readInt();
        List<PetTypeModel> childData;
        if (childDataCount < 0) {
            childData = null;
        } else {
            childData = new ArrayList<PetTypeModel>(childDataCount);
            for (int index = 0; index < childDataCount; index++) {
                childData .add((PetTypeModel) PetTypeModel$$Parcelable.read(parcel, identitySet));
            }
        }
        petTypesData.setChildData(childData);
        petTypesData.setCurrent_page(parcel .readInt());
        result = petTypesData;
        // Also stores the result under the writer's key for later back-references.
        identitySet .put(identity, result);
        return result;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new IdentityCollection());
    }

}
