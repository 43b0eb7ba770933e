/*
 * Callbacks SaleWallPresenter uses to drive the screen: progress for list loading and for
 * submitting, list delivery, messages and the order outcome. SaleWall implements them.
 */
package co.brivedex.synapps.activities.saleWall;

import co.brivedex.synapps.models.category.Category;
import co.brivedex.synapps.models.plans.Plan;

import java.util.List;

public interface SaleWallView {
    void hideSubmitLoading();

    void showSubmitLoading();

    void hideGetProgress();

    void onOrderSuccess(int postId, String message);

    void showMessage(String message);

    void showGetProgress();

    void showErrorMessage(String message);

    void showAnimals(List<Category> animals);

    void showPickTypes(List<Plan> pickTypes);

    void showDialog(String message);
}
