/*
 * Checks the generated data-binding lookups and the view-binding classes against the app's
 * layouts, all inflated through one LayoutInflater on the Robolectric application. A binding
 * lookup goes by the root view's tag. A matching tag yields that layout's binding, a tag for
 * another layout or a missing tag throws, and a layout without a binding yields null. Tag-to-id
 * and BR-id-to-name lookups give 0 or null for unknown keys. View bindings either find every
 * required child or throw, naming the missing id.
 */
package androidx.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.databinding.ActivityMainBindingImpl;
import com.beldetia.pack.databinding.PopPenThicknessBinding;
import com.beldetia.pack.databinding.PopTextInputBinding;
import com.migua.tiegylgj.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataBinderMapperImplTest extends RobolectricSupport {
    private final DataBinderMapper app = new DataBinderMapperImpl();
    /**
     * own is the mapper from the app's own package, used here for the mismatched-tag case and the
     * null tag name.
     */
    private final DataBinderMapper own = new com.beldetia.pack.DataBinderMapperImpl();
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    private View main() {
        return inflater.inflate(R.layout.activity_main, null);
    }

    /**
     * Overwriting the tag lets a test pass a tag for another layout, or null, while still asking
     * for activity_main's id.
     */
    private View main(Object tag) {
        View root = main();
        root.setTag(tag);
        return root;
    }

    @Test
    public void bindsLayoutByRootTag() {
        assertTrue(app.getDataBinder(null, main(), R.layout.activity_main) instanceof ActivityMainBindingImpl);
        String wrong = assertThrows(IllegalArgumentException.class,
                () -> own.getDataBinder(null, main("layout/activity_my_0"), R.layout.activity_main)).getMessage();
        assertTrue(wrong, wrong.contains("activity_main"));
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> app.getDataBinder(null, main(null), R.layout.activity_main)).getMessage());
        // item_icon has no binding class, so both the single-view and the View[] lookups return
        // null.
        assertNull(app.getDataBinder(null, main(), R.layout.item_icon));
        assertNull(app.getDataBinder(null, new View[] {main()}, R.layout.item_icon));
    }

    @Test
    public void layoutIdsAndBrNames() {
        assertEquals(R.layout.activity_main, app.getLayoutId("layout/activity_main_0"));
        assertEquals(0, app.getLayoutId("layout/item_icon_0"));
        assertEquals(0, own.getLayoutId(null));
        // BR id 0 is the reserved "_all"; an id with no property, such as 99, gives null.
        assertEquals("onClickListener", app.convertBrIdToString(1));
        assertEquals("_all", app.convertBrIdToString(0));
        assertNull(app.convertBrIdToString(99));
    }

    @Test
    public void viewBindingsInflateOrNameTheMissingView() {
        assertNotNull(PopPenThicknessBinding.inflate(inflater).seekBar);
        assertNotNull(PopTextInputBinding.inflate(inflater).ivOk);
        ConstraintLayout root = new ConstraintLayout(inflater.getContext());
        EditText text = new EditText(inflater.getContext());
        text.setId(R.id.et_text);
        root.addView(text);
        // bind finds children by id; this root holds only et_text, so the lookup for iv_ok fails
        // and the message carries its full resource name.
        assertEquals("Missing required view with ID: com.migua.tiegylgj:id/iv_ok",
                assertThrows(NullPointerException.class, () -> PopTextInputBinding.bind(root)).getMessage());
    }
}
