/*
 * Gson response model whose "data" object holds current_page and, under a second "data" key, a
 * list of PetTypeModel. The outer field has no setter, only getData.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetTypesModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private data data;

    public static class data {
        @Expose
        @SerializedName("current_page")
        private int current_page;

        /**
         * Filled from the inner "data" key, so the JSON nests data inside data.
         */
        @Expose
        @SerializedName("data")
        private List<PetTypeModel> childData;

        public List<PetTypeModel> getChildData() {
            return childData;
        }

        public void setChildData(List<PetTypeModel> childData) {
            this.childData = childData;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }
    }

    public data getData() {
        return data;
    }
}
