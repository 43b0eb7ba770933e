/*
 * Activity that shows the rules text fetched by RulesPresenter and lets the user refresh it with a
 * pull gesture. On agreement it posts an AcceptedTermsEvent on the default EventBus and closes.
 * Dependencies are injected before the presenter is built, and views are bound after
 * setContentView so initRules can use them. The refreshing flag lets a pull show only the swipe
 * spinner while other loads show the progress bar. onDestroy disposes the presenter so no callback
 * reaches the destroyed activity.
 */
package co.brivedex.synapps.activities.rules;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.AcceptedTermsEvent;
import co.brivedex.synapps.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class Rules extends AppCompatActivity implements RulesView, SwipeRefreshLayout.OnRefreshListener {
    private RulesPresenter rulesPresenter;
    AppCompatTextView rules;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    /**
     * Set by injection in onCreate; null until then.
     */
    ApiService apiService;
    Retrofit retrofit;
    // True while a pull-to-refresh is running, so the progress bar stays hidden
    private boolean refreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Must follow injection, since the presenter keeps whatever apiService holds at this
        // point.
        rulesPresenter = new RulesPresenter(apiService, this);
        setContentView(R.layout.activity_rules);

        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; initRules needs swipeRefresh.
        ButterKnife.bind(this);

        initRules();
    }

    private void initRules() {
        swipeRefresh.setOnRefreshListener(this);
        rulesPresenter.loadRules();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
        // Example: on the first load refreshing is false, so the bar appears. After a pull,
        // onRefresh has set it true, so only the swipe spinner shows.
        if (!refreshing) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the flag here means the next load not started by a pull shows the bar again.
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showRules(String message) {
        rules.setText(message);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * Called from the agree view through the view binding. The event is posted before finish() so
     * listeners elsewhere learn of acceptance as the screen closes.
     */
    public void agreeTerms() {
        EventBus.getDefault().post(new AcceptedTermsEvent());
        finish();
    }

    @Override
    public void onRefresh() {
        // Set before loading so the showProgress call inside loadRules keeps the bar hidden.
        refreshing = true;
        rulesPresenter.loadRules();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight load so its callbacks never touch views of a destroyed activity.
        rulesPresenter.dispose();
    }


}
