/*
 * Binds MainFragment's areasPresenter field for the MVP library. getPresenterFields returns one
 * field descriptor, which creates a new AreasPresenter when asked and writes the presenter it is
 * given into the fragment.
 */
package com.gardenex.ui.main.areas;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterInjector extends PresenterBinder<MainFragment> {
    
  @Override
  public List<PresenterField<MainFragment>> getPresenterFields() {
    List<PresenterField<MainFragment>> presenters = new ArrayList<>();
    presenters.add(new MainPresenterBinder());
    return presenters;
  }
  
  public class MainPresenterBinder extends PresenterField {
    
    public MainPresenterBinder() {
      // Describes the field as a local presenter of class AreasPresenter under the tag
      // mainPresenter.
      super("mainPresenter", PresenterType.LOCAL, null, AreasPresenter.class);
    }
    
    @Override
    public void bind(Object t, MvpPresenter presenter) {
      // The library passes the target untyped, so bind and providePresenter cast it to
      // MainFragment.
      setPresenter((MainFragment)t, presenter);
    }
    
    @Override
    public MvpPresenter<?> providePresenter(Object t) {
      return createPresenter((MainFragment)t);
    }
    
    public void setPresenter(MainFragment target, MvpPresenter presenter) {
      target.areasPresenter = (AreasPresenter)presenter;
    }
    
    public MvpPresenter<?> createPresenter(MainFragment target) {
      return new AreasPresenter();
    }
  }
}
