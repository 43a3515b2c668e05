/*
 * Forwards the host's lifecycle events to the map view in the fragment's binding, so the map is
 * created, resumed, paused and destroyed in step with its owner. The saved-state bundle is
 * captured at construction and handed to the map's onCreate.
 */
package com.norrovio.enjoyluoyang.surrounding;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norrovio.enjoyluoyang.surrounding.databinding.FragmentSurroundingBinding;
import com.norrovio.enjoyluoyang.surrounding.ui.SurroundingFragment;

//地图生命周期观察者
public class MapLifeCycleObserver implements LifecycleObserver {

    private final FragmentSurroundingBinding binding;
    private final SurroundingFragment fragment;
    private final Bundle savedInstanceState;

    public MapLifeCycleObserver(SurroundingFragment fragment, FragmentSurroundingBinding binding, Bundle savedInstanceState) {
        this.binding = binding;
        this.fragment = fragment;
        this.savedInstanceState = savedInstanceState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        // If the observer is added after ON_CREATE has passed, the lifecycle registry replays the
        // earlier events on registration, so the map is still created first.
        binding.surroundingMap.onCreate(savedInstanceState);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        binding.surroundingMap.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        binding.surroundingMap.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        binding.surroundingMap.onDestroy();
    }

}
