/*
 * Callbacks that SearchFragmentPresenter uses to show progress, errors and the loaded category
 * list.
 */
package co.brivedex.synapps.fragments.searchFragment;

import co.brivedex.synapps.models.category.Category;

import java.util.List;

public interface SearchFragmentView {
    void hideProgress();

    void showResults(List<Category> result);

    void showProgress();

    void showError(String message);
}
