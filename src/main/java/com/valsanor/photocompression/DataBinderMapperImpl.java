/*
 * Maps Android layout resource ids to generated binding classes for the data binding library.
 * getDataBinder looks the id up in LAYOUT_IDS to get an index from 1 to 22, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and constructs the matching binding around
 * that view. Ids not in the table give null. collectDependencies names one further mapper, and
 * tag-based lookups and BR id names are not supported, since getLayoutId and convertBrIdToString
 * return fixed values.
 */
package com.valsanor.photocompression;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityMycompressBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivityWebBinding;
import app.databinding.ActivityCardprintBinding;
import app.databinding.ActivityWelcomeBindingImpl;
import app.databinding.ActivityCardtypeBinding;
import app.databinding.FragmentCompressBinding;
import app.databinding.ActivityCompressBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.PhotoPreviewBinding;
import app.databinding.ImageQuadTextBinding;
import app.databinding.ViewPagerSettingsBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.EditSettingsBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.FrameBinding;
import app.databinding.ScrollSettingsBinding;
import app.databinding.ScrollRadioBinding;
import app.databinding.BottomNavBinding;
import app.databinding.ActivityMattingBinding;
import app.databinding.ActivityAddwatertextBinding;
import app.databinding.ActivityCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id -> internal layout index
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

    static {
        // Each index stored here must match a case in getDataBinder. SparseIntArray.get returns 0 for an
        // absent id, and both getDataBinder methods treat 0 as an unknown layout.
        LAYOUT_IDS.put(R.layout.activity_addwatertext, 1);
        // Indices follow the alphabetical order of the layout names, and the 22 entries exactly
        // fill the capacity given to the SparseIntArray.
        LAYOUT_IDS.put(R.layout.activity_card, 2);
        LAYOUT_IDS.put(R.layout.activity_cardprint, 3);
        LAYOUT_IDS.put(R.layout.activity_cardtype, 4);
        LAYOUT_IDS.put(R.layout.activity_compress, 5);
        LAYOUT_IDS.put(R.layout.activity_compress_pre, 6);
        LAYOUT_IDS.put(R.layout.activity_compress_quality, 7);
        LAYOUT_IDS.put(R.layout.activity_compress_ratio, 8);
        LAYOUT_IDS.put(R.layout.activity_conver_format, 9);
        LAYOUT_IDS.put(R.layout.activity_home, 10);
        LAYOUT_IDS.put(R.layout.activity_imagetopdf, 11);
        LAYOUT_IDS.put(R.layout.activity_luban, 12);
        LAYOUT_IDS.put(R.layout.activity_main, 13);
        LAYOUT_IDS.put(R.layout.activity_matting, 14);
        LAYOUT_IDS.put(R.layout.activity_mycompress, 15);
        LAYOUT_IDS.put(R.layout.activity_setting, 16);
        LAYOUT_IDS.put(R.layout.activity_web, 17);
        LAYOUT_IDS.put(R.layout.activity_welcome, 18);
        LAYOUT_IDS.put(R.layout.fragment_compress, 19);
        LAYOUT_IDS.put(R.layout.fragment_home, 20);
        LAYOUT_IDS.put(R.layout.fragment_my, 21);
        LAYOUT_IDS.put(R.layout.layout_base_fragment, 22);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds a single mapper, the data binding library's own base adapters mapper, and
        // is sized 1 to match.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Finds the layout's index, insists on a tag, then lets the case for that index compare the
     * tag. For example, R.layout.activity_card gives index 2: a root view tagged
     * "layout/activity_card_0" yields an ActivityCardBinding, while any other tag throws an
     * IllegalArgumentException naming activity_card and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Returning here before reading the tag means views of unknown layouts need no tag at all.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root view has no tag is treated as an error, not as a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each index from 1 to 22 stored in LAYOUT_IDS has its own case. Each case compares with
        // String.equals, so a tag that is not a String also fails the check.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_addwatertext_0".equals(tag)) {
                    return new ActivityAddwatertextBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_addwatertext is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_card_0".equals(tag)) {
                    return new ActivityCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_cardprint_0".equals(tag)) {
                    return new ActivityCardprintBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cardprint is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_cardtype_0".equals(tag)) {
                    return new ActivityCardtypeBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cardtype is invalid. Received: " + tag);
            case 5:
                // Binding class names don't always follow the layout name: this case builds an
                // Impl class, as do cases 18 and 20.
                if ("layout/activity_compress_0".equals(tag)) {
                    return new ActivityCompressBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_compress is invalid. Received: " + tag);
            case 6:
                // Several layouts build bindings with unrelated names: activity_compress_pre gives
                // PhotoPreviewBinding and activity_compress_quality gives
                // ViewPagerSettingsBinding. The tag still carries the layout's own name.
                if ("layout/activity_compress_pre_0".equals(tag)) {
                    return new PhotoPreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_compress_pre is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_compress_quality_0".equals(tag)) {
                    return new ViewPagerSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_compress_quality is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_compress_ratio_0".equals(tag)) {
                    return new EditSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_compress_ratio is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_conver_format_0".equals(tag)) {
                    return new RadioGroupBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_conver_format is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_home_0".equals(tag)) {
                    // activity_home builds FrameBinding and activity_main (case 13) builds
                    // BottomNavBinding, so find a case by its index and layout, not by the
                    // binding's class name.
                    return new FrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_imagetopdf_0".equals(tag)) {
                    return new ScrollSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_imagetopdf is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_luban_0".equals(tag)) {
                    return new ScrollRadioBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_luban is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_main_0".equals(tag)) {
                    return new BottomNavBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_matting_0".equals(tag)) {
                    // Cases 14 to 17 return to bindings named after their layouts.
                    return new ActivityMattingBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_matting is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_mycompress_0".equals(tag)) {
                    return new ActivityMycompressBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_mycompress is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_compress_0".equals(tag)) {
                    return new FragmentCompressBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_compress is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_my_0".equals(tag)) {
                    // fragment_my builds ImageQuadTextBinding, and layout_base_fragment in the
                    // next case builds SingleLinearBinding.
                    return new ImageQuadTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
            case 22:
                if ("layout/layout_base_fragment_0".equals(tag)) {
                    return new SingleLinearBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_base_fragment is invalid. Received: " + tag);
            default:
                // With the table as filled above, every stored index has a case, so this branch
                // only matters if an index is added to LAYOUT_IDS without a matching case.
                return null;
        }
    }

    /**
     * Multi-root overload: for a known layout it only checks the first view's tag and throws if
     * the tag is missing. In every other case, including an empty array or an unknown id, it
     * returns null, so no binding is ever built from several root views here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** No layout here is looked up by its tag: bindings are made from layout ids. */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /** The layouts declare no variables, so there is no BR id to name. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
