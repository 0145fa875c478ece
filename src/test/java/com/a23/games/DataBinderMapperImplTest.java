/*
 * Checks the generated data-binding mapper in two ways. Each entry point (inflate, bind,
 * setContentView and a binding's own static inflate) must return the implementation class for the
 * resource configuration in force, with its id-bearing views wired. The mapper must also reject a
 * layout tag that names a variant the layout lacks. The later steps change the qualifiers with
 * RuntimeEnvironment.setQualifiers before inflating, so each of them resolves a different layout
 * folder.
 */
package com.a23.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.a23.games.databinding.A23MissionsTourneyTicketAlertBinding;
import com.a23.games.databinding.A23MissionsTourneyTicketAlertBindingImpl;
import com.a23.games.databinding.DialogGstWalletBindingImpl;
import com.a23.games.databinding.PfAddcashFragmentBindingSw600dpLandImpl;
import com.a23.games.databinding.PfAddcashLayoutV2Binding;
import com.a23.games.databinding.PfAddcashLayoutV2BindingSw720dpLandImpl;
import com.a23.games.databinding.PfTandcInflateBinding;
import com.a23.games.databinding.PfTandcInflateBindingLandImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * The inflater is taken fresh on each call rather than kept in a field.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inflateSetContentViewAndBindGiveTheVariantsBindingWithItsViews() {
        A23MissionsTourneyTicketAlertBinding alert =
                DataBindingUtil.inflate(inflater(), R.layout.a23_missions_tourney_ticket_alert, null, false);
        assertEquals(A23MissionsTourneyTicketAlertBindingImpl.class, alert.getClass());
        // The parent checks show that the fields point at views inside the inflated tree, not at
        // unset or detached ones.
        assertSame(alert.getRoot(), alert.ticketFirstPartText.getParent());
        assertSame(alert.getRoot(), alert.imgMissionTourneyClose.getParent());
        // The location view that WebViewActivity and GSTWalletActivity bind outside that mapper.
        assertEquals(DialogGstWalletBindingImpl.class,
                DataBindingUtil.bind(inflater().inflate(R.layout.dialog_gst_wallet, null)).getClass());

        // The activity is built after the switch to land, so its content view resolves to the land
        // variant of pf_tandc_inflate.
        RuntimeEnvironment.setQualifiers("land");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PfTandcInflateBinding row = DataBindingUtil.setContentView(activity, R.layout.pf_tandc_inflate);
        assertEquals(PfTandcInflateBindingLandImpl.class, row.getClass());
        assertSame(row.rowLayout, row.titleTv.getParent());
        assertSame(row.rowLayout, row.dividerView.getParent());

        RuntimeEnvironment.setQualifiers("sw600dp-land");
        View fragment = inflater().inflate(R.layout.pf_addcash_fragment, null);
        // bind works on a view that is already inflated and chooses the implementation from the
        // tag that the inflated layout carries.
        assertEquals(PfAddcashFragmentBindingSw600dpLandImpl.class, DataBindingUtil.bind(fragment).getClass());

        RuntimeEnvironment.setQualifiers("sw720dp-land");
        assertEquals(PfAddcashLayoutV2BindingSw720dpLandImpl.class, PfAddcashLayoutV2Binding.inflate(inflater()).getClass());
    }

    @Test
    public void aTagOfAnotherVariantIsInvalidAndUnknownTagsAndVariableIdsAreLookedUp() {
        // The mapper is called directly here, apart from the last check, which goes through
        // DataBindingUtil.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // fragment_promotions has only a default variant.
        view.setTag("layout-land/fragment_promotions_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_promotions));
        assertEquals("The tag for fragment_promotions is invalid. Received: layout-land/fragment_promotions_0", e.getMessage());
        // activity_rummygame_pass is bound only in its land variant.
        assertEquals(0, mapper.getLayoutId("layout/activity_rummygame_pass_0"));
        assertEquals(R.layout.activity_rummygame_pass, mapper.getLayoutId("layout-land/activity_rummygame_pass_0"));
        // convertBrIdToString maps a BR variable id back to its name, both on the mapper and
        // through DataBindingUtil.
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertEquals("responsibleGameModel", DataBindingUtil.convertBrIdToString(BR.responsibleGameModel));
    }
}
