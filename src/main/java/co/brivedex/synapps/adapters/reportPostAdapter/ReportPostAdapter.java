/*
 * Lists report categories as radio-button rows and keeps one of them chosen. A click unchecks the
 * previously chosen button, checks the clicked one, reports the category id to the listener, and
 * records the button and id. onBindViewHolder reapplies the checked state from the recorded id.
 * setListener must be called before rows are created, because each holder keeps the listener it
 * was given at creation.
 */
package co.brivedex.synapps.adapters.reportPostAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.models.reports.Category;

import java.util.ArrayList;
import java.util.List;

public class ReportPostAdapter extends RecyclerView.Adapter<ReportPostAdapter.ReportViewHolder> {

    private OnReasonSelectedListener listener;
    private List<Category> reasons = new ArrayList<>();
    /**
     * Radio button showing the chosen row. It is unchecked on the next click, so only one stays
     * checked.
     */
    private AppCompatRadioButton selectedReason;
    /**
     * Id of the chosen category, so the checked state follows the category and not a recycled view.
     */
    private Integer selectedId;

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_post, parent, false);
        return new ReportViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        holder.bind(reasons.get(position));
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Adopts the given list object itself rather than a copy, so the caller's later changes show
     * up at the next notify.
     */
    public void setReasons(List<Category> reasons) {
        this.reasons.clear();
        this.reasons = reasons;
        notifyDataSetChanged();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton reason;
        private final OnReasonSelectedListener listener;

        ReportViewHolder(View itemView, OnReasonSelectedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(Category category) {
            reason.setText(category.getTitle());
            // Integer.equals is false when selectedId is still null, so no row is checked until
            // one is clicked. A recycled view is unchecked unless its new category is the chosen
            // one.
            boolean chosen = Integer.valueOf(category.getId()).equals(selectedId);
            reason.setChecked(chosen);
            // Points selectedReason at whichever view now shows the chosen category, so the next
            // click unchecks the visible one.
            if (chosen)
                selectedReason = reason;
            itemView.setOnClickListener(v -> {
                if (selectedReason != null)
                    selectedReason.setChecked(false);

                // Clicking the already chosen row keeps it checked, and the listener is still told
                // again.
                if (!reason.isChecked())
                    reason.setChecked(true);

                listener.onReasonSelected(category.getId());
                selectedReason = reason;
                selectedId = category.getId();
            });
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int id);
    }
}
