/*
 * Maps a layout resource id to a new binding object that wraps the inflated root view. One switch
 * over R.layout values picks the binding class and builds it with the caller's
 * DataBindingComponent and root. That binding's own constructor then walks the view tree and fills
 * its fields. Layout ids not listed return null, so callers must treat null as "no binding for
 * this layout". The class keeps no state, so calls may come in any order and from any caller.
 */
package com.gardenex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.gardenex.databinding.AppIntroBinding;
import com.gardenex.databinding.BeforePurchaseBinding;
import com.gardenex.databinding.FragmentGalleryBinding;
import com.gardenex.databinding.FragmentProfileBinding;
import com.gardenex.databinding.FragmentProfileUserBinding;
import com.gardenex.databinding.FragmentPurchaseBinding;
import com.gardenex.databinding.ImageEditorBinding;
import com.gardenex.databinding.ImagePreviewBinding;
import com.gardenex.databinding.CameraToolbarBinding;
import com.gardenex.databinding.ChatBinding;
import com.gardenex.databinding.CollapsingButtonsBinding;
import com.gardenex.databinding.CollapsingStartBinding;
import com.gardenex.databinding.CollapsingToolbarBinding;
import com.gardenex.databinding.ConfirmPhoneBinding;
import com.gardenex.databinding.FragmentDetailBinding;
import com.gardenex.databinding.FragmentDialogPhoneBinding;
import com.gardenex.databinding.FragmentFavoriteAreaBinding;
import com.gardenex.databinding.FragmentListAreaBinding;
import com.gardenex.databinding.FragmentPasswordBinding;
import com.gardenex.databinding.FragmentPhoneBinding;
import com.gardenex.databinding.FragmentRestoreWithPhoneBinding;
import com.gardenex.databinding.FragmentSearchAreaBinding;
import com.gardenex.databinding.FragmentSimilarTripsBinding;
import com.gardenex.databinding.FragmentSlideBinding;
import com.gardenex.databinding.FragmentStartBinding;
import com.gardenex.databinding.FragmentTripsBinding;
import com.gardenex.databinding.MainDrawerBinding;
import com.gardenex.databinding.MainLayoutBinding;
import com.gardenex.databinding.MainNavigationBinding;
import com.gardenex.databinding.OnboardingBinding;
import com.gardenex.databinding.PopupReportUserBinding;
import com.gardenex.databinding.SearchResultsBinding;
import com.gardenex.databinding.SimilarTripItemBinding;
import com.gardenex.databinding.StandardToolbarBinding;
import com.gardenex.databinding.TabPagerBinding;
import com.gardenex.databinding.TimeInfoBinding;
import com.gardenex.databinding.UpcomingTripBinding;

/**
 * The binding class of each layout, as the data-binding compiler would map them: DataBindingUtil
 * builds the binding through here when it inflates a layout, sets it as content or meets an include.
 */
public final class DataBinderMapper {

    /**
     * The pairings do not follow the names: activity_main gives MainDrawerBinding and
     * activity_test gives CollapsingStartBinding. Look the class up here rather than deriving it
     * from the layout name. Every matching call builds a fresh binding, and nothing is cached.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // This switch needs each R.layout field to be a constant expression, and two equal case
        // values would not compile.
        switch (layoutId) {
            // The names cross over: activity_app_intro maps to OnboardingBinding, while
            // activity_acquaintance near the end maps to AppIntroBinding.
            case R.layout.activity_app_intro: return new OnboardingBinding(component, root);
            case R.layout.activity_image: return new ImagePreviewBinding(component, root);
            // MainDrawerBinding's constructor has an include table. Through it, the constructor
            // also obtains bindings for main_layout and main_navigation, which come back through
            // this method under their own cases. So this one case yields three binding objects.
            case R.layout.activity_main: return new MainDrawerBinding(component, root);
            case R.layout.activity_filter_area: return new SearchResultsBinding(component, root);
            case R.layout.activity_offline: return new TimeInfoBinding(component, root);
            case R.layout.activity_select_area: return new TabPagerBinding(component, root);
            case R.layout.collapsing_toolbar: return new CollapsingToolbarBinding(component, root);
            case R.layout.fragment_confirm_phone: return new ConfirmPhoneBinding(component, root);
            case R.layout.fragment_detail: return new FragmentDetailBinding(component, root);
            case R.layout.activity_second_test: return new CollapsingButtonsBinding(component, root);
            case R.layout.activity_select_photo: return new CameraToolbarBinding(component, root);
            // CollapsingStartBinding includes main_layout too, so building it also produces a
            // MainLayoutBinding for its slot 3.
            case R.layout.activity_test: return new CollapsingStartBinding(component, root);
            case R.layout.fragment_dialog_phone: return new FragmentDialogPhoneBinding(component, root);
            case R.layout.fragment_favorite_area: return new FragmentFavoriteAreaBinding(component, root);
            case R.layout.fragment_list_area: return new FragmentListAreaBinding(component, root);
            case R.layout.fragment_password: return new FragmentPasswordBinding(component, root);
            case R.layout.fragment_phone: return new FragmentPhoneBinding(component, root);
            case R.layout.fragment_restore_with_phone: return new FragmentRestoreWithPhoneBinding(component, root);
            case R.layout.fragment_search_area: return new FragmentSearchAreaBinding(component, root);
            case R.layout.fragment_similar_trips: return new FragmentSimilarTripsBinding(component, root);
            case R.layout.fragment_slide: return new FragmentSlideBinding(component, root);
            case R.layout.fragment_start: return new FragmentStartBinding(component, root);
            case R.layout.fragment_trips: return new FragmentTripsBinding(component, root);
            // main_layout is reached here directly and also as an include from activity_main and
            // activity_test. The same MainLayoutBinding class serves all three.
            case R.layout.main_layout: return new MainLayoutBinding(component, root);
            case R.layout.main_navigation: return new MainNavigationBinding(component, root);
            case R.layout.popup_report_user: return new PopupReportUserBinding(component, root);
            case R.layout.similar_trip_item: return new SimilarTripItemBinding(component, root);
            case R.layout.standard_toolbar: return new StandardToolbarBinding(component, root);
            case R.layout.fragment_chat: return new ChatBinding(component, root);
            case R.layout.fragment_upcoming_trip: return new UpcomingTripBinding(component, root);
            case R.layout.fragment_profile: return new FragmentProfileBinding(component, root);
            case R.layout.fragment_profile_user: return new FragmentProfileUserBinding(component, root);
            case R.layout.fragment_gallery: return new FragmentGalleryBinding(component, root);
            case R.layout.fragment_purchase: return new FragmentPurchaseBinding(component, root);
            case R.layout.fragment_before_purchase: return new BeforePurchaseBinding(component, root);
            case R.layout.activity_edit_avatar: return new ImageEditorBinding(component, root);
            case R.layout.activity_acquaintance: return new AppIntroBinding(component, root);
            // An unknown id, including 0, returns null rather than throwing, so the caller gets no
            // binding for that layout.
            default: return null;
        }
    }
}
