package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.ViewIds;
import app.prinetec.offers.TermsViewState;
import tk.misalia.is.teogkaffi.R;

/** fragment_terms through its layout, the mapper and ToolbarPageBinding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TermsBindingTest {

    @Test
    public void settingTheTermsFieldsRebindsTheViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        HeaderBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, null, false);
        TermsViewState state = new TermsViewState(new ObservableField<>(false));
        binding.setViewModel(state);
        shadowOf(Looper.getMainLooper()).idle();
        View progressBar = ((ToolbarPageBinding) binding).progressBar;
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.GONE, binding.backButton.getVisibility());

        state.getTitle().set("Skilmálar");
        state.getBody().set(Html.fromHtml("<p>Fyrsta grein</p>"));
        state.getLoading().set(true);
        state.getAccepted().set(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Skilmálar", binding.titleView.getText().toString());
        assertEquals("Fyrsta grein", binding.subtitleText.getText().toString().trim());
        assertEquals(View.VISIBLE, binding.backButton.getVisibility());
        assertEquals(View.GONE, binding.closeButton.getVisibility());
        assertEquals(View.GONE, progressBar.getVisibility());

        // Code finds these views through the numbers in ViewIds.
        assertSame(binding.closeButton, binding.getRoot().findViewById(ViewIds.closeButton));
        assertEquals(2131296371, R.id.closeButton);
    }
}
