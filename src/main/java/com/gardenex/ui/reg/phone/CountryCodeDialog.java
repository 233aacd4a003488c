/*
 * Lets the user pick a country and dialing code from a fixed list shown in a filterable
 * RecyclerView. A tap on a row stores that row as the selected PhoneEvent and dismisses the
 * dialog. onDismiss then posts the selected event on EventBus, so the choice reaches any
 * registered subscriber. Typing in the search field re-filters the list.
 */
package com.gardenex.ui.reg.phone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.databinding.FragmentDialogPhoneBinding;
import com.gardenex.phone.PhoneItem;
import com.gardenex.model.event.PhoneEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeDialog extends DialogFragment {

	private FastAdapter<PhoneItem> adapterHelper;
	private ItemAdapter<PhoneItem> adapter;
	private FragmentDialogPhoneBinding binding;
	/**
	 * Posted on every dismissal, so closing the dialog without a tap sends this placeholder, with
	 * "-" as country and "+" as number.
	 */
	private PhoneEvent selectedEvent = new PhoneEvent("-", "+");

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentDialogPhoneBinding.inflate(inflater, container, false);
		setupList();
		return binding.getRoot();
	}

	private void setupList() {
		adapter = new ItemAdapter<>();
		adapterHelper = FastAdapter.with(adapter);
		binding.countryList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.countryList.setAdapter(adapterHelper);
		adapter.add(getCountries());

		adapterHelper.withOnClickListener((view, itemAdapter, item, position) -> {
			selectedEvent = new PhoneEvent(item.getCountry(), item.getPhone());
			dismiss();
			return true;
		});

		// Matches by the start of the country name (case-insensitive) or of the dialing code
		adapter.getItemFilter().withFilterPredicate((item, sequence) -> {
			return item.getCountry().toLowerCase().startsWith(String.valueOf(sequence).toLowerCase())
				|| item.getPhone().startsWith(String.valueOf(sequence));
		});

		binding.searchEdit.setOnTextChangedListener(sequence -> {
			adapter.filter(sequence);
		});

		binding.searchEdit.setOnImageSelectedEditTextListener(() -> {
			binding.searchEdit.focus();
		});
	}

	/**
	 * Builds a new list on each call; the order here is the order shown.
	 */
	public List<PhoneItem> getCountries() {
		List<PhoneItem> phones = new ArrayList<>();

		phones.add(new PhoneItem("Чехия", "+420"));
		phones.add(new PhoneItem("Таиланд", "+66"));
		phones.add(new PhoneItem("Австралия", "+61"));
		phones.add(new PhoneItem("Австрия", "+43"));
		phones.add(new PhoneItem("Азербайджан", "+994"));
		phones.add(new PhoneItem("Албания", "+355"));
		phones.add(new PhoneItem("Алжир", "+213"));
		phones.add(new PhoneItem("Армения", "+374"));
		phones.add(new PhoneItem("Аргентина", "+54"));
		phones.add(new PhoneItem("Украина", "+380"));
		phones.add(new PhoneItem("Россия", "+7"));

		return phones;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		EventBus.getDefault().post(selectedEvent);
	}
}
