package com.gardenex.ui.main.areas;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives MainFragment exactly one presenter binding.
 */
public class MainPresenterInjector extends i<MainFragment> {
    
  @Override
  public List<a_2<MainFragment>> a() {
    List<a_2<MainFragment>> presenters = new ArrayList<>();
    presenters.add(new MainPresenterBinder());
    return presenters;
  }
  
  public class MainPresenterBinder extends a_2 {
    
    public MainPresenterBinder() {
      // The AreasPresenter class named here must match what createPresenter builds, because
      // setPresenter casts to it.
      super("mainPresenter", b_2.LOCAL, null, AreasPresenter.class);
    }
    
    @Override
    public void a(Object t, f_2 presenter) {
      setPresenter((MainFragment)t, presenter);
    }
    
    @Override
    public f_2<?> b(Object t) {
      return createPresenter((MainFragment)t);
    }
    
    public void setPresenter(MainFragment target, f_2 presenter) {
      // The cast holds because createPresenter only ever returns an AreasPresenter.
      target.areasPresenter = (AreasPresenter)presenter;
    }
    
    public f_2<?> createPresenter(MainFragment target) {
      return new AreasPresenter();
    }
  }
}
