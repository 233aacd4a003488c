package com.gardenex.ui.listTrips.myTrips;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.FragmentTripsBinding;
import com.gardenex.model.user.Chat;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.event.UserChats;
import com.gardenex.ui.adapter.cards.HeaderMiddleItem;
import com.gardenex.ui.adapter.chat.PopupMessageItem;
import com.gardenex.trips.list.EmptyTripsItem;
import com.gardenex.trips.list.mine.MyTripItem;
import com.gardenex.trips.list.mine.MyTripWithSeatsItem;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.common.fragment.ServiceFragment;
import com.gardenex.ui.common.view.extendedImageView.ExtendedImageView;
import com.gardenex.ui.listTrips.TripsPresenter;
import com.gardenex.ui.listTrips.TripsView;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;

import ru.terrakok.cicerone.Router;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyTripsFragment extends ServiceFragment implements TripsView {

    Router router;

    private FragmentTripsBinding binding;
    private ItemAdapter tripsAdapter;
    private FastAdapter tripsAdapterWrapper;
    private PopupWindow messagePopup;
    private ExtendedImageView messageIcon;
    private ItemAdapter<PopupMessageItem> messageItemsAdapter;
    private FastAdapter<PopupMessageItem> messageAdapterWrapper;
    private TextView emptyMessageView;
    int unreadCount = 0;

    TripsPresenter presenter;

    public static MyTripsFragment newInstance() {
        return new MyTripsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripsBinding.inflate(inflater, container, false);
        App.getAppComponent().inject(this);
        setService(TripFilter.builderForUser(FirebaseAuth.getInstance().getCurrentUser().getUid()).build());
        getMainActivity().setToolbarTitle(getString(R.string.text_textview_mytrip));
        presenter.setFilter(getService());
        setupSwipeRefresh();
        setupMessagePopup();
        setupTripsList();
        FirebaseLogEvent.logOpenedWindow(getContext(), MyTripsFragment.class.getSimpleName());
        return binding.getRoot();
    }

    private void refreshTrips() {
        tripsAdapter.clear();
        presenter.loadTrips();
    }

    private void setupSwipeRefresh () {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.swipeRefresh.setOnRefreshListener(()->refreshTrips());
        setSwipeRefresh(binding.swipeRefresh);
    }

    private void setupMessagePopup() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_message_layout, null);
        messagePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        messagePopup.setAnimationStyle(R.style.PopupAnimationStyle);
        messagePopup.setBackgroundDrawable(new ColorDrawable());
        RecyclerView messageList = (RecyclerView) popupView.findViewById(R.id.recyclerMessage);
        emptyMessageView = (TextView) popupView.findViewById(R.id.empty);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageItemsAdapter = new ItemAdapter<>();
        messageAdapterWrapper = FastAdapter.with(messageItemsAdapter);
        messageAdapterWrapper.withOnClickListener((view, itemAdapter, item, position) -> {
            router.navigateTo(new Screens.ChatScreen(item.getTripId()));
            return true;
        });
        messageList.setAdapter(messageAdapterWrapper);
        messagePopup.setOnDismissListener(() -> {
            messageIcon.setSelectable(false);
        });
    }

    private void setupTripsList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tripsAdapter = new ItemAdapter<>();
        tripsAdapterWrapper = FastAdapter.with(tripsAdapter);
        binding.recyclerView.setAdapter(tripsAdapterWrapper);
        tripsAdapterWrapper.withEventHooks(Arrays.asList(
                new MyTripWithSeatsItem.MyTripWithSeatsViewHolder.MyTripWithSeatsClickHook(router),
                new MyTripItem.MyTripViewHolder.MyTripClickHook(router),
                new EmptyTripsItem.EmptyTripsViewHolder.EmptyTripsClickHook(router, null)));
    }

    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener scrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int newState) {
        }
    };

    @Override
    public void showTrips(List<Trip> events) {
        tripsAdapter.add(0, Collections.singletonList(EmptyTripsItem.forMyTrips()));
        tripsAdapter.add(presenter.splitPendingAndFinished(getContext(), events));
        if (tripsAdapter.getAdapterItemCount() > 1) {
            for (Object object : tripsAdapter.getAdapterItems()) {
                if (object instanceof HeaderMiddleItem) {
                    if (((HeaderMiddleItem) object).compareTitles(getString(R.string.text_title_pending))) {
                        tripsAdapter.remove(0);
                        break;
                    }
                }
            }
            binding.recyclerView.addOnScrollListener(scrollListener);
        } else {
            binding.recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_trip_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.message_item);
        messageIcon = (ExtendedImageView) ((FrameLayout) menuItem.getActionView()).findViewById(R.id.message);
        if(messageItemsAdapter.getAdapterItems().size() != 0) {
            emptyMessageView.setVisibility(View.GONE);
            messageIcon.setIndicator(unreadCount);
        } else
            emptyMessageView.setVisibility(View.VISIBLE);
        messageIcon.setOnClickListener(v -> onOptionsItemSelected(menuItem));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.message_item) {
            Log.v("onOptionsItemSelected:messageIcon.isSelectable " +  messageIcon.isSelectable());
            if (!messageIcon.isSelectable()) {
                messagePopup.showAtLocation(messageIcon, Gravity.TOP | Gravity.RIGHT, 0, messageIcon.getBottom() + (messageIcon.getRight() / 2));
                messageIcon.setSelectable(true);
            }
        }
        return true;
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(UserChats event) {
        unreadCount = 0;
        messageItemsAdapter.clear();
        for (Chat chat : event.getUserChats()) {
            unreadCount += chat.getCountMessages();
            String messageCount = "";
            if(chat.getCountMessages() != 0)
                messageCount = chat.getCountMessages() == 1 ? getString(R.string.message_item_new_one) :
                    String.format(getString(R.string.message_item_new_few), chat.getCountMessages());
            else
                messageCount = TimeUtils.format(chat.getLastMessage(), getString(R.string.popup_message_format_time));
            messageItemsAdapter.add(new PopupMessageItem[]{new PopupMessageItem(chat.getId(), chat.getName(), messageCount)});
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTrips();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(messagePopup != null && messagePopup.isShowing())
            messagePopup.dismiss();
    }
}
