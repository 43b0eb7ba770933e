/*
 * Hosts the sign-up pages in a tabbed pager and shows a two-part link text that goes back when
 * tapped. onAttach builds a SignUpPagerAdapter on the child fragment manager, so the pages are
 * nested under this fragment. onViewCreated then styles the link text and attaches the adapter to
 * the pager and the tabs. Views are bound in onCreateView and unbound in onDestroyView.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.signuppager.SignUpPagerAdapter;
import co.brivedex.synapps.core.utils.wrapContentViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class SignUpFragment extends Fragment {


    AppCompatTextView nextFragment;
    TabLayout tabLayout;
    wrapContentViewPager viewPager;

    private SignUpPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    private void setupViews() {

        SpannableString ss1 = new SpannableString(getResources().getString(R.string.FirstLogin));
        // Each part gets spans over its own range, from 0 to its length, and appending to the
        // builder shifts them. For example, with a 10-character first part, the bold 1.3x spans
        // cover characters 10 onward.
        ss1.setSpan(new StyleSpan(Typeface.NORMAL), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString(getResources().getString(R.string.SecondLogin));
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder selectedText = new SpannableStringBuilder();
        selectedText.append(ss1);
        selectedText.append(ss2);
        nextFragment.setText(selectedText);

        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter already set on the pager, so this call follows
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Bound to clicks on the nextFragment text, this goes back rather than moving forward in the
     * pager.
     */
    void NextFragment() {
        // Throws if getActivity() returns null.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        this.unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pagerAdapter = new SignUpPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }


}
