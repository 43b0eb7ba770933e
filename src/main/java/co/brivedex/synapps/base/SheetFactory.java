/*
 * Builds bottom sheet dialogs by delegating to each sheet's newInstance factory and returning the
 * result typed as BottomSheetDialogFragment.
 */
package co.brivedex.synapps.base;

import co.brivedex.synapps.models.PeoplesModel;
import co.brivedex.synapps.sheets.conversationPostSheet.ConversationPostSheet;
import co.brivedex.synapps.sheets.showTagsSheet.ShowTagsSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SheetFactory {

    public static BottomSheetDialogFragment createConversationPostSheet(int position) {

        return ConversationPostSheet.newInstance(position);

    }

    /**
     * The list is handed to ShowTagsSheet.newInstance as given.
     */
    public static BottomSheetDialogFragment createShowTagsSheet(List<PeoplesModel> list) {

        return ShowTagsSheet.newInstance(list);

    }

}
