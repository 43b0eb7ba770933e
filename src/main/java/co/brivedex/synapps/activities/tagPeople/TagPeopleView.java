/*
 * Callbacks the tag-people presenter uses to show progress, errors and found users.
 */
package co.brivedex.synapps.activities.tagPeople;

import co.brivedex.synapps.models.UsernameModel;

import java.util.List;

public interface TagPeopleView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showUsers(List<UsernameModel> users);

}
