/*
 * Looks up FilmActivity's video player, film-info text views, episode list and the two top layouts
 * in the source view and stores them in the activity's fields. No listener is set, so unbind only
 * nulls the fields. The activity must not read these fields before the constructor runs or after
 * unbind.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.video.SampleControlVideo;

/**
 * Binds FilmActivity's fields to their views by id.
 */
public class FilmActivity_ViewBinding<T extends FilmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FilmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // player must be a SampleControlVideo; a view of another class or a missing id makes binding
    // throw, naming the field in the message.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", SampleControlVideo.class);
    target.tvFilmname = Utils.findRequiredViewAsType(source, R.id.tv_filmname, "field 'tvFilmname'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rlEpisode = Utils.findRequiredViewAsType(source, R.id.rl_episode, "field 'rlEpisode'", RecyclerView.class);
    target.webTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'webTopLayout'", NestedScrollView.class);
    target.webTopLayoutVideo = Utils.findRequiredViewAsType(source, R.id.top_layout_video, "field 'webTopLayoutVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; target is nulled at the end, so only a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed even while the activity object is still
    // referenced.
    target.player = null;
    target.tvFilmname = null;
    target.tvActor = null;
    target.tvDescribe = null;
    target.rlEpisode = null;
    target.webTopLayout = null;
    target.webTopLayoutVideo = null;

    this.target = null;
  }
}
