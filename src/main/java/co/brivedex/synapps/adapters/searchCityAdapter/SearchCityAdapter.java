/*
 * Lists cities for search. Each row shows the city's English name and its other name, and a tapped
 * city is reported to a CityClickListener. setCities swaps in a new list and refreshes every row.
 */
package co.brivedex.synapps.adapters.searchCityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.models.city.City;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.MyViewHolder> {

    private List<City> cities = new ArrayList<>();
    /**
     * This is read only when a holder is created and passed into it. setListener therefore has to
     * run before the RecyclerView creates rows, because rows built earlier keep the listener they
     * were given.
     */
    private CityClickListener listener;

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    public void setListener(CityClickListener listener) {
        this.listener = listener;
    }

    public void setCities(List<City> cities) {
        // The previous list object is emptied before the caller's list is taken by reference, so a
        // list handed in earlier is cleared as well.
        this.cities.clear();
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_city, parent, false);
        return new MyViewHolder(view, listener);
    }

    public interface CityClickListener {
        void onCityClick(City city);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView text;
        AppCompatTextView textPersian;
        private final CityClickListener listener;

        MyViewHolder(View view, CityClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        void bind(City city) {
            text.setText(city.getEnName());
            textPersian.setText(city.getName());

            // The lambda captures this city. Rebinding a recycled holder replaces it with a
            // listener for the new city.
            itemView.setOnClickListener(v -> listener.onCityClick(city));

        }

    }

}
