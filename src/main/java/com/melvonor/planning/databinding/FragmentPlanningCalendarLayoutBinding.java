/*
 * Binds the planning calendar screen, whose root is a PersistentMotionLayout holding a
 * CalendarView2, a day bar card with collapse, previous and next buttons and a date text, a nested
 * scroll container, a card around the calendar and a ViewPager2. inflate inflates
 * fragment_planning_calendar_layout and optionally attaches it. bind then looks up each child by
 * id in a fixed order. It either builds the binding with every reference or throws, naming the
 * first id it could not find. The fields are final, so the references stay tied to the one view
 * tree passed to bind.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.gouvinb.calendarview2.CalendarView2;
import com.melvonor.planning.R;
import com.melvonor.planning.utils.PersistentMotionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPlanningCalendarLayoutBinding implements ViewBinding {
  /**
   * Same object as motionLayout; bind casts the root once for each.
   */
  @NonNull
  private final PersistentMotionLayout rootView;

  @NonNull
  public final CalendarView2 calendarView2;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final PersistentMotionLayout motionLayout;

  @NonNull
  public final MaterialCardView planningCalendarDayBar;

  @NonNull
  public final MaterialButton planningCalendarDayBarCollapse;

  @NonNull
  public final MaterialButton planningCalendarDayBarNext;

  @NonNull
  public final MaterialButton planningCalendarDayBarPrev;

  @NonNull
  public final MaterialTextView planningCalendarDayBarTextDate;

  @NonNull
  public final NestedScrollView planningCalendarNestedScrollViewContainer;

  @NonNull
  public final MaterialCardView planningCalendarView2Container;

  @NonNull
  public final ViewPager2 planningCalendarViewpager2Dayview2;

  private FragmentPlanningCalendarLayoutBinding(@NonNull PersistentMotionLayout rootView,
      @NonNull CalendarView2 calendarView2, @NonNull PersistentMotionLayout motionLayout,
      @NonNull MaterialCardView planningCalendarDayBar,
      @NonNull MaterialButton planningCalendarDayBarCollapse,
      @NonNull MaterialButton planningCalendarDayBarNext,
      @NonNull MaterialButton planningCalendarDayBarPrev,
      @NonNull MaterialTextView planningCalendarDayBarTextDate,
      @NonNull NestedScrollView planningCalendarNestedScrollViewContainer,
      @NonNull MaterialCardView planningCalendarView2Container,
      @NonNull ViewPager2 planningCalendarViewpager2Dayview2) {
    this.rootView = rootView;
    this.calendarView2 = calendarView2;
    this.motionLayout = motionLayout;
    this.planningCalendarDayBar = planningCalendarDayBar;
    this.planningCalendarDayBarCollapse = planningCalendarDayBarCollapse;
    this.planningCalendarDayBarNext = planningCalendarDayBarNext;
    this.planningCalendarDayBarPrev = planningCalendarDayBarPrev;
    this.planningCalendarDayBarTextDate = planningCalendarDayBarTextDate;
    this.planningCalendarNestedScrollViewContainer = planningCalendarNestedScrollViewContainer;
    this.planningCalendarView2Container = planningCalendarView2Container;
    this.planningCalendarViewpager2Dayview2 = planningCalendarViewpager2Dayview2;
  }

  @Override
  @NonNull
  public PersistentMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanningCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanningCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is returned and
    // passed to bind; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_planning_calendar_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanningCalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so at a break it holds the id of the view that failed; if
    // calendar_view2 is found but planning_calendar_day_bar is not, the break leaves id at
    // R.id.planning_calendar_day_bar and the message names that resource.
    missingId: {
      id = R.id.calendar_view2;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      CalendarView2 calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a PersistentMotionLayout fails here with
      // ClassCastException, only after calendar_view2 was found.
      PersistentMotionLayout motionLayout = (PersistentMotionLayout) rootView;

      id = R.id.planning_calendar_day_bar;
      MaterialCardView planningCalendarDayBar = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarDayBar == null) {
        break missingId;
      }

      id = R.id.planning_calendar_day_bar_collapse;
      MaterialButton planningCalendarDayBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarDayBarCollapse == null) {
        break missingId;
      }

      id = R.id.planning_calendar_day_bar_next;
      MaterialButton planningCalendarDayBarNext = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarDayBarNext == null) {
        break missingId;
      }

      id = R.id.planning_calendar_day_bar_prev;
      MaterialButton planningCalendarDayBarPrev = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarDayBarPrev == null) {
        break missingId;
      }

      id = R.id.planning_calendar_day_bar_text_date;
      MaterialTextView planningCalendarDayBarTextDate = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarDayBarTextDate == null) {
        break missingId;
      }

      id = R.id.planning_calendar_nested_scroll_view_container;
      NestedScrollView planningCalendarNestedScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarNestedScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.planning_calendar_view2_container;
      MaterialCardView planningCalendarView2Container = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarView2Container == null) {
        break missingId;
      }

      id = R.id.planning_calendar_viewpager2_dayview2;
      ViewPager2 planningCalendarViewpager2Dayview2 = ViewBindings.findChildViewById(rootView, id);
      if (planningCalendarViewpager2Dayview2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null as annotated.
      return new FragmentPlanningCalendarLayoutBinding((PersistentMotionLayout) rootView,
          calendarView2, motionLayout, planningCalendarDayBar, planningCalendarDayBarCollapse,
          planningCalendarDayBarNext, planningCalendarDayBarPrev, planningCalendarDayBarTextDate,
          planningCalendarNestedScrollViewContainer, planningCalendarView2Container,
          planningCalendarViewpager2Dayview2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time, so a missing child is reported here instead
    // of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
