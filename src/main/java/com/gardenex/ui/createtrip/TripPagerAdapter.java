/*
 * ViewPager adapter that shows one card per Trip: destination image, origin and destination names,
 * start time, and a button that opens that trip's detail screen through the Cicerone router.
 * instantiateItem inflates a data-bound card, fills it, adds its root to the container and returns
 * that root as the page key. isViewFromObject matches keys by identity, and destroyItem removes
 * the same root. The page count follows the size of the list passed to the constructor, whose
 * reference is kept as given.
 */
package com.gardenex.ui.createtrip;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.GlideRequests;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.SimilarTripItemBinding;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import java.util.List;

public final class TripPagerAdapter extends PagerAdapter {
    private final ru.terrakok.cicerone.Router router;
    private final Context context;
    private final List<Trip> items;
    /**
     * Created once from the context in the constructor and reused for every page.
     */
    private LayoutInflater inflater;

    public TripPagerAdapter(ru.terrakok.cicerone.Router router, Context context, List<? extends Trip> items) {
        super();
        this.router = router;
        this.context = context;
        this.items = (List<Trip>) items;
        LayoutInflater from = LayoutInflater.from(this.context);
        this.inflater = from;
    }

    public final ru.terrakok.cicerone.Router getRouter() {
        return this.router;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        return this.createItemView(container, i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public View createItemView(ViewGroup container, int i) {
        final Trip item = this.items.get(i);
        // Inflated with attachToRoot false; the root is added to the container explicitly further
        // down.
        final SimilarTripItemBinding view = SimilarTripItemBinding.inflate(this.inflater, container, false);
        GlideRequests requests = ImageLoader.with((View)(view).image);
        String[] fileNames = new String[1];
        Area toArea = item.getToArea();
        fileNames[0] = toArea.getImage();
        // The grey_300 color is shown while the image loads and also if loading fails.
        requests.load(ViewUtils.getFileRef(fileNames))
                .centerCrop().placeholder(R.color.grey_300).error(R.color.grey_300).into((ImageView)(view).image);
        TextView textView = (view).txtFrom;
        Area fromArea = item.getFromArea();
        textView.setText((CharSequence)fromArea.getName());
        textView = (view).txtTo;
        Area to = item.getToArea();
        textView.setText((CharSequence)to.getName());
        // Time of day and day are both formatted from the same start time and joined with " | ".
        String data = TimeUtils.formatHourAndMinutes(item.getStartTime().toDate()) + " | " + TimeUtils.formatDay(container.getContext(), item.getStartTime().toDate());
        String text   = data;
        textView = (view).txtTime;
        textView.setText((CharSequence)text);
        (view).detailTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ru.terrakok.cicerone.Router router = TripPagerAdapter.this.getRouter();
                String id = item.getId();
                router.navigateTo((ru.terrakok.cicerone.Screen)new Screens.TripDetailScreen(id));
            }
        });
        container.addView((view).getRoot());
        View root = (view).getRoot();
        return root;
    }

    @Override
    public void destroyItem(ViewGroup collection, int i, Object object) {
        // The object here is the root view returned by createItemView, which is why it can be cast
        // to View and removed.
        collection.removeView((View)object);
    }
}
