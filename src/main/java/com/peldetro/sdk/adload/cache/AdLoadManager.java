/*
 * Tracks ad adapters per key across several concurrent maps and answers load requests from them.
 * cachedAds keeps every adapter created, loadingAds holds in-flight requests with their start
 * time, loadedAds holds ready adapters, and listeners holds the callbacks waiting on each key.
 * putAdToLoad2 is the entry point: it checks the showing key and the optional study gate, then the
 * loaded, loading and cached maps, and only then creates an adapter and starts it through
 * loadAdapter. loadAdapter's callback moves the key to loaded or records a failure and retry, then
 * notifies listeners on a work thread. A timeout task that runs every 10 s while anything is
 * loading promotes finished adapters, sends one timeout error at 30 s and drops entries after 300
 * s.
 */
package com.peldetro.sdk.adload.cache;

import android.text.TextUtils;

import com.peldetro.common.AppContext;
import com.peldetro.common.DelayedTask;
import com.peldetro.common.keys.util.EventReporter;
import com.peldetro.common.keys.util.TaskUtils;
import com.peldetro.common.keys.store.KeyLoader;
import com.peldetro.common.tool.DebugLog;
import com.peldetro.common.tool.NetworkUtils;
import com.peldetro.sdk.OpenUpSDK;
import com.peldetro.sdk.adapter.AdAdapter;
import com.peldetro.sdk.adapter.impl.reward.RewardVideoAdapter;
import com.peldetro.sdk.adapter.model.AdAdapterFactory;
import com.peldetro.sdk.adapter.model.AdInfo;
import com.peldetro.sdk.adapter.model.AdType;
import com.peldetro.sdk.adload.cache.study.StudyLoader;
import com.peldetro.sdk.adload.cache.study.StudyRecord;
import com.peldetro.sdk.report.ReportKeys;
import com.peldetro.sdk.debug.AdLogger;
import com.peldetro.sdk.debug.LogSwitch;
import com.peldetro.sdk.adload.config.AdConfigManager;
import com.peldetro.sdk.adload.config.AdPlacement;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理所有请求中的广告Adapter || 管理加载完成的广告Adapter || 尚未加载，则记录Callback请求回调，待广告加载成功时回调
 */
public class AdLoadManager {

    /**
     * Double-checked singleton; volatile makes a fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile AdLoadManager instance;

    //加载完成的广告对象
    private final Map<String, AdAdapter> loadedAds = new ConcurrentHashMap<>();
    //正在请求中的广告Map对象
    private final Map<String, LoadingEntry> loadingAds = new ConcurrentHashMap<>();
    //整个生命周期内的广告adapter（创建存一次），包括正在展示、加载成功、或者待加载
    private final Map<String, AdAdapter> cachedAds = new ConcurrentHashMap<>();
    //广告数据实体(广告key)
    private final Map<String, AdInfo> adInfos = new ConcurrentHashMap<>();
    //广告placement缓存列表
    private final Map<String, AdPlacement> adPlacements = new ConcurrentHashMap<>();

    /**
     * putAdToLoad2 refuses a request whose key equals this value, so an ad on screen is not
     * reloaded underneath the viewer.
     */
    private String showingKey;
    // 记录超时后是否已通知本轮 token 的 onError，避免重复回调
    private class LoadingEntry { AdAdapter adapter; AdPlacement placement; boolean timeoutNotified; long startTime; }
    /**
     * Null while study mode is off; every study call in this class is guarded by a null check, so
     * loads are then never gated or retried.
     */
    private StudyLoader studyLoader;
    //记录已上报过加载失败的广告key
    private final Map<String, String> failedTokens = new ConcurrentHashMap<>();
    //广告一个key的listener
    private final Map<String, CopyOnWriteArrayList<LoadCallback<AdInfo>>> listeners = new ConcurrentHashMap<>();

    /**
     * Posted on TaskUtils with a 10 s delay and re-posting itself while loadingAds is non-empty.
     */
    private DelayedTask timeoutTask;
    /**
     * True while a sweep is pending or running. It keeps scheduleTimeoutCheck from posting a
     * second copy, and the task clears it once nothing is loading.
     */
    private boolean timeoutScheduled;

    /**
     * Lazily creates the shared instance on first use.
     */
    public static AdLoadManager getInstance() {
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor only builds the sweep task; nothing runs until scheduleTimeoutCheck posts
     * it.
     */
    public AdLoadManager() {
        timeoutTask = new DelayedTask(
                new Runnable() {
                    @Override
                    public void run() {
                        // Locks on the same map object that putAdToLoad2 locks while inspecting
                        // loading entries, so a sweep and that inspection do not interleave.
                        synchronized(loadingAds) {
                            if(loadingAds.size() == 0) {
                                timeoutScheduled = false;
                                return;
                            }
                            // Iterates over a copy of the keys because entries are removed inside
                            // the loop.
                            for(String key : new ArrayList<>(loadingAds.keySet())) {
                                LoadingEntry entry = loadingAds.get(key);
                                CopyOnWriteArrayList<LoadCallback<AdInfo>> callbackList = listeners.get(key);

                                if(null != entry && null != entry.adapter) {

                                    // An entry counts as ready if it already sits in loadedAds or
                                    // its adapter reports loaded. This catches adapters that
                                    // finished without the load callback having promoted them yet.
                                    boolean isLoaded = loadedAds.containsKey(key) || entry.adapter.isLoaded();
                                    if (isLoaded) {
                                        loadingAds.remove(key);
                                        // If the load callback already promoted this key, only the
                                        // loading entry is dropped, since those listeners were
                                        // already told. Otherwise the sweep does the full
                                        // promotion, reports success and calls onLoaded for each
                                        // listener.
                                        if(!loadedAds.containsKey(key)) {
                                            entry.adapter.markActive();
                                            loadedAds.put(key, entry.adapter);
                                            entry.adapter.setLoadTime(System.currentTimeMillis());
                                            loadedAds.put(key, entry.adapter);
                                            loadingAds.remove(key);
                                            reportLoadSuccess(entry.placement, adInfos.get(key), entry.adapter);
                                            if (entry.adapter instanceof RewardVideoAdapter) {
                                                ((RewardVideoAdapter)entry.adapter).prepareShow();
                                            }
                                            // Listeners are notified but kept registered on
                                            // success, so they also receive later revenue events
                                            // for this key.
                                            for (LoadCallback<AdInfo> callback : callbackList) {
                                                callback.onLoaded(adInfos.get(key));
                                            }
                                            if (studyLoader != null) {
                                                studyLoader.markLoaded(key);
                                            }
                                            if (LogSwitch.isEnabled()) {
                                                AdLogger.logSuccess(entry.placement.getType() == AdType.REWARDVIDEO,
                                                        entry.placement.getName(),
                                                        adInfos.get(key).adSource,
                                                        key + " loaded during timeout checking, loaded size:" + loadedAds.size() + ", cache size:" + cachedAds.size(),
                                                        entry.adapter.getSourceId());
                                            }
                                        }
                                        continue;
                                    }
                                    // Worked example: a load started at t=0 is checked on 10 s
                                    // intervals. Sweeps before 30 s do nothing, the first sweep at
                                    // or after 30 s sends AD_LOAD_TIME_OUT once, and the first
                                    // sweep past 300 s removes the entry and sends the final
                                    // error.
                                    if (System.currentTimeMillis() - entry.startTime >= (30 * 1000)) {
                                        if (System.currentTimeMillis() - entry.startTime > (300 * 1000)) {
                                            loadingAds.remove(key);
                                            // Removing while iterating is allowed because a
                                            // CopyOnWriteArrayList iterator walks a snapshot. Each
                                            // callback is removed before its final onError, so it
                                            // is not called again for this load.
                                            for (LoadCallback<AdInfo> callback : callbackList) {
                                                callbackList.remove(callback);
                                                callback.onError(adInfos.get(key), "removeLoading timeout after 300s");
                                            }
                                            continue;
                                        }
                                        // The 30 s error leaves the entry and its listeners in
                                        // place, so a late success still reaches the same
                                        // callbacks through onLoaded.
                                        if (!entry.timeoutNotified) {
                                            entry.timeoutNotified = true;
                                            for (LoadCallback<AdInfo> callback : callbackList) {
                                                callback.onError(adInfos.get(key), "AD_LOAD_TIME_OUT");
                                            }
                                        }
                                    }
                                } else {
                                    // An entry without an adapter can never finish, so it is
                                    // dropped and every waiting callback gets an error and is
                                    // unregistered.
                                    loadingAds.remove(key);
                                    for (LoadCallback<AdInfo> callback : callbackList) {
                                        callbackList.remove(callback);
                                        callback.onError(adInfos.get(key), "adapter load failed, null adapter object.");
                                    }
                                }
                            }

                            // Re-posts only while entries remain. Clearing the flag lets the next
                            // scheduleTimeoutCheck start a new cycle.
                            if (loadingAds.size() == 0) {
                                timeoutScheduled = false;
                            } else {
                                TaskUtils.postDelayed(timeoutTask, 1000 * 10);
                            }
                        }
                    }
                });
    }

    /**
     * Enabling creates the loader once and wires its key lists into loadStudyAds, then starts it
     * if idle. Disabling stops a running loader and discards it, so a later enable builds a fresh
     * one.
     */
    public void setStudyEnabled(boolean enable) {
        if (enable) {
            if (studyLoader == null) {
                studyLoader = new StudyLoader();
                studyLoader.setListCallback(new StudyLoader.ListCallback() {
                    @Override
                    public void onListLoaded(List<String> list) {
                        if (list != null) {
                            loadStudyAds(list);
                        }
                    }
                });
            }
            if (!studyLoader.isRunning()) {
                studyLoader.start(AppContext.getContext());
            }
        } else {
            if (!enable && studyLoader != null && studyLoader.isRunning()) {
                studyLoader.stop();
                studyLoader = null;
            }
        }
    }

    /**
     * Going to the foreground restarts the sweep if it is not pending and resumes study loading.
     * Going to the background removes the sweep only when the flag is set but the task reports
     * itself as not scheduled.
     */
    public void setForeground(boolean fore) {
        if (fore) {
            scheduleTimeoutCheck();
            if (studyLoader != null) {
                studyLoader.resume();
            }
        } else {
            if (timeoutScheduled && !timeoutTask.isScheduled()) {
                TaskUtils.removeCallbacks(timeoutTask);
                timeoutScheduled = false;
            }
        }
    }

    /**
     * Mirrors the key into AdConfigManager so both classes agree on which ad is on screen.
     */
    public void setShowingKey(String key) {
        this.showingKey = key;
        AdConfigManager.getInstance().setShowingKey(key);
    }

    /**
     * Preloads keys suggested by the study loader. Only keys that putAdToLoad2 has seen before can
     * be loaded here, because their placement and AdInfo come from maps it fills. Keys already
     * loading or loaded are skipped. No listener is added, so results reach only callbacks already
     * registered for the key.
     */
    private void loadStudyAds(List<String> list) {
        for (String key : list) {
            if (TextUtils.isEmpty(key) || loadingAds.containsKey(key) || loadedAds.containsKey(key)) {
                continue;
            }
            AdPlacement placement = adPlacements.get(key);
            if (placement == null) {
                continue;
            }
            AdInfo info = adInfos.get(key);
            if (info == null) {
                continue;
            }
            AdType type = placement.getType();
            AdAdapter adapter = cachedAds.get(key);
            if (adapter == null) {
                // Reuses the cached adapter when one exists; otherwise the factory builds one from
                // the placement type and the info's network.
                adapter = AdAdapterFactory.forType(type).create(OpenUpSDK.getContext(), info.network);
            }
            if (adapter == null) {
                continue;
            }
            cachedAds.put(key, adapter);

            adapter.setInfo(info);
            // Because keys already in loadingAds were skipped above, this normally creates a new
            // entry whose start time is now.
            LoadingEntry entry = loadingAds.get(key);
            if (entry == null) {
                entry = new LoadingEntry();
            }
            entry.adapter = adapter;
            entry.placement = placement;
            entry.timeoutNotified = false;
            entry.startTime = System.currentTimeMillis();
            loadingAds.put(key, entry);
            scheduleTimeoutCheck();

            //report loading
            try {
                HashMap<String, String> params = new HashMap<>();
                // The ad source is URL-encoded using the charset name held in KeyLoader.etaValue8.
                // Any failure while reporting is swallowed so that it cannot stop the load.
                params.put(ReportKeys.KEY_AD_KEY, URLEncoder.encode(info.adSource, KeyLoader.etaValue8));//广告源key
                params.put(ReportKeys.KEY_PLACEMENT, placement.getName());
                EventReporter
                        .getInstance()
                        .event(buildEventName(placement, ReportKeys.EVENT_LOAD))
                        .params(params)
                        .send();
            } catch (Throwable t) {
            }

            // Debug-only log of map sizes before the study request is started below.
            if (LogSwitch.isEnabled()) {
                AdLogger
                        .logRequest(placement.getType() == AdType.REWARDVIDEO,
                                placement.getName(), info.adSource,
                                "study load ad, the mLoadingAds size:" + loadingAds.size() + ", mLoadedAds size:" + loadedAds.size() + ", mCachedAds size:" + cachedAds.size(),
                                adapter.getSourceId());
            }

            //request
            loadAdapter(adapter, true, key, placement, info);
        }
    }

    /**
     * 加载广告在Manager管理器里，并实时更新广告加载状态Map
     */
    public void putAdToLoad2(final AdPlacement placement, final AdInfo info, final LoadCallback<AdInfo> callback) {
        // Any Throwable in this method is caught at the end and only logged, so on that path the
        // callback receives no answer.
        try {
            final String key = info.getKey();
            AdAdapter adapter = null;
            // The refusal happens before the listener is registered, so the refused callback is
            // not kept for later events.
            if(showingKey != null && showingKey.equals(key)) {
                callback.onError(info, "this affInfo is showing.");
                return;
            }
            //添加监听
            addListener(key, callback);

            //用于加载study项目
            adInfos.put(key, info);
            // Storing info and placement by key is what lets the sweep and loadStudyAds find them
            // later. A newer AdInfo for the same key replaces the older one, and listeners are
            // given the stored copy.
            adPlacements.put(key, placement);

            //判断是否load study功能开关是关闭，是就不作控制；否就判断此广告源key是否允许加载或者正在加载
            if(null != studyLoader && !studyLoader.isLoadAllowed(key, info.network)) {
                // The callback was already registered above and stays registered, so a later
                // successful load of this key, for example a study preload, still calls it.
                if (callback != null) {
                    callback.onError(info, "this key refused by load study.");
                }
                return;
            }
            //判断是否已经加载完成
            synchronized (loadedAds) {
                // A ready adapter answers at once without a network request. Otherwise a stale
                // adapter is released, the key leaves loadedAds, and only the current caller is
                // kept as a listener before the loading and cache checks below.
                if (loadedAds.containsKey(key)) {//if exists in loaded adapters, call success event.
                    AdAdapter exist = loadedAds.get(key);
                    if (exist != null && exist.isLoaded()) {
                        if (exist instanceof RewardVideoAdapter) {
                            ((RewardVideoAdapter)exist).prepareShow();
                        }
                        callback.onLoaded(info);
                        return;
                    } else if(exist != null && exist.isStale()) {
                        exist.release();
                    }
                    // The callbacks that got this ad are done with it: only this caller waits for
                    // the next load.
                    listeners.remove(key);
                    addListener(key, callback);
                    loadedAds.remove(key);
                }
            }
            //判断是否正在加载中
            synchronized (loadingAds) {
                // An existing loading entry is resolved in one of four ways. If it has finished,
                // it is promoted. If its adapter is no longer loading, it is released and reloaded
                // below. If it is older than 300 s, it is dropped. Otherwise this call returns and
                // waits for the running load.
                if (loadingAds.containsKey(key)) {//if exists in loading adapters, donnot load again.
                    LoadingEntry loadingAdEntry = loadingAds.get(key);
                    // A finished in-flight adapter is promoted here exactly as the sweep would do
                    // it. The difference is that only the current caller is notified, not the
                    // other listeners.
                    if (loadingAdEntry != null && loadingAdEntry.adapter != null && loadingAdEntry.adapter.isLoaded()) {
                        loadingAdEntry.adapter.markActive();
                        loadingAdEntry.adapter.setLoadTime(System.currentTimeMillis());
                        loadedAds.put(key, loadingAdEntry.adapter);
                        loadingAds.remove(key);
                        reportLoadSuccess(placement, info, loadingAdEntry.adapter);
                        if (loadingAdEntry.adapter instanceof RewardVideoAdapter) {
                            ((RewardVideoAdapter)loadingAdEntry.adapter).prepareShow();
                        }
                        callback.onLoaded(info);
                        if (studyLoader != null) {
                            studyLoader.markLoaded(key);
                        }

                        if (LogSwitch.isEnabled()) {
                            AdLogger
                                    .logSuccess(placement.getType() == AdType.REWARDVIDEO,
                                            placement.getName(),
                                            info.adSource,
                                            key + " is exist in loaded adapter list, it is valid, mLoadedAds size:" + loadedAds.size() + ", mCachedAds size:" + cachedAds.size(),
                                            loadingAdEntry.adapter.getSourceId());
                        }
                        return;
                    } else if(loadingAdEntry != null && loadingAdEntry.adapter != null && !loadingAdEntry.adapter.isLoading()){
                        loadingAds.remove(key);
                        // cachedAds still holds this released adapter, so the cache step below
                        // finds it, sees it is not loaded, and the same adapter object is loaded
                        // again.
                        loadingAdEntry.adapter.release();
                    } else if(loadingAdEntry != null && loadingAdEntry.startTime > 0
                            && System.currentTimeMillis() - loadingAdEntry.startTime > 300 * 1000) {
                        loadingAds.remove(key);
                        if (loadingAdEntry.adapter != null) {
                            loadingAdEntry.adapter.release();
                        }
                    } else {
                        if (LogSwitch.isEnabled()) {
                            AdLogger
                                    .logRequest(placement.getType() == AdType.REWARDVIDEO,
                                            placement.getName(),
                                            info.adSource,
                                            key + " is exist in loading adapter list, don't load again. mLoadingAds size:" + loadingAds.size(),
                                            loadingAdEntry.adapter.getSourceId());
                        }
                        // Returning here leaves the caller registered in listeners, so it is
                        // answered when the running load or the sweep finishes.
                        return;
                    }
                }
            }
            //判断是从缓存中拿取adapter对象
            synchronized (cachedAds) {
                // A cached adapter that is already loaded is promoted without a request. If it is
                // not loaded, the adapter variable stays non-null, so creation is skipped and this
                // same adapter is reloaded below.
                if (cachedAds.containsKey(key)) {
                    adapter = cachedAds.get(key);
                    if (adapter != null && adapter.isLoaded()) {
                        adapter.markActive();
                        adapter.setLoadTime(System.currentTimeMillis());
                        loadedAds.put(key, adapter);
                        loadingAds.remove(key);
                        reportLoadSuccess(placement, info, adapter);
                        callback.onLoaded(info);
                        if (LogSwitch.isEnabled()) {
                            AdLogger
                                    .logSuccess(placement.getType() == AdType.REWARDVIDEO,
                                            placement.getName(),
                                            info.adSource,
                                            key + " is exist in cached adapter list, so got it soon, mLoadedAds size:" + loadedAds.size() + ", mCachedAds size:" + cachedAds.size(),
                                            adapter.getSourceId());
                        }
                        return;
                    }
                }
            }
            //创建adapter对象
            if (adapter == null) {
                // The factory is reached only when no adapter for this key was cached.
                adapter = AdAdapterFactory.forType(placement.getType()).create(
                        OpenUpSDK.getContext(), info.network);
                if(null == adapter) {
                    // On factory failure the caller is told and unregistered. With study mode on,
                    // the key is scheduled for a retry after 15 × 60 × 1000 = 900000 ms, that is
                    // 15 minutes.
                    callback.onError(info, "adapter_factory_return_null");
                    listeners.get(key).remove(callback);
                    if(null != studyLoader) {
                        studyLoader.scheduleRetry(key, info.network, 15 * 60 * 1000, false, false, null);
                    }
                    if (LogSwitch.isEnabled()) {
                        AdLogger
                                .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                        placement.getName(),
                                        info.adSource,
                                        "adapter_factory_return_null, context:" + OpenUpSDK.getContext().getClass().getSimpleName(), "");
                    }
                    return;
                }
                // Cached before loading so the load callback can find the adapter by its token in
                // cachedAds.
                cachedAds.put(key, adapter);
            }

            adapter.setInfo(info);
            // Fields are overwritten even if an entry exists, so the timeout count and the 30 s
            // notice restart for this load.
            LoadingEntry loadingAdEntry = loadingAds.get(key);
            if (loadingAdEntry == null) {
                loadingAdEntry = new LoadingEntry();
            }
            loadingAdEntry.adapter = adapter;
            loadingAdEntry.placement = placement;
            loadingAdEntry.timeoutNotified = false;
            loadingAdEntry.startTime = System.currentTimeMillis();
            loadingAds.put(key, loadingAdEntry);
            // The sweep is scheduled before the request starts, so even a load that never calls
            // back is timed out.
            scheduleTimeoutCheck();

            //report loading
            try {
                HashMap<String, String> params = new HashMap<>();
                // Same load event as the study path, encoded with the charset named by
                // KeyLoader.etaValue8; reporting errors are ignored.
                params.put(ReportKeys.KEY_AD_KEY, URLEncoder.encode(info.adSource, KeyLoader.etaValue8));//广告源key
                params.put(ReportKeys.KEY_PLACEMENT, placement.getName());
                EventReporter
                        .getInstance()
                        .event(buildEventName(placement, ReportKeys.EVENT_LOAD))
                        .params(params)
                        .send();
            } catch (Throwable t) {
            }

            if (LogSwitch.isEnabled()) {
                AdLogger
                        .logRequest(placement.getType() == AdType.REWARDVIDEO,
                                placement.getName(),
                                info.adSource,
                                "begin to load ad, the mLoadingAds size:" + loadingAds.size() + ", mLoadedAds size:" + loadedAds.size() + ", mCachedAds size:" + cachedAds.size(),
                                adapter.getSourceId());
            }
            //加载广告对象
            loadAdapter(adapter, false, key, placement, info);

        } catch (Throwable t) {
            if (LogSwitch.isEnabled()) {
                // Only logs; the caller's callback is not invoked from this handler.
                AdLogger
                        .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                placement.getName(),
                                info.adSource,
                                "putAdToLoad() has an exception:" + t,
                                null);
            }
        }
    }

    /**
     * Wraps the adapter's load with a callback that receives a token from the adapter and uses it
     * as the map key for all lookups. Success promotes the adapter, failure drives the study retry
     * policy, and revenue events are forwarded; listener calls happen off the adapter's calling
     * thread.
     */
    private void loadAdapter(final AdAdapter adapter, final boolean isStudy, final String key, final AdPlacement placement, final AdInfo info) {
        adapter.load(new LoadCallback<String>() {
            @Override
            public void onLoaded(String adToken) {
                // The token is cleared from loading and from the failure marks, so a later failure
                // is reported again. The adapter is looked up in cachedAds rather than taken from
                // the parameter; if the key was cleared in the meantime, the success is ignored.
                loadingAds.remove(adToken);
                failedTokens.remove(adToken);
                AdAdapter adapter = cachedAds.get(adToken);
                if (adapter == null) {
                    DebugLog.print("LoadManager LoadCallback: " + adToken + " from cache is null, key:" + key);
                    return;
                }
                adapter.markActive();
                adapter.setLoadTime(System.currentTimeMillis());
                loadedAds.put(adToken, adapter);

                reportLoadSuccess(placement, info, adapter);
                //在工作线程里进行回调操作
                TaskUtils.runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            info.failCount = 0;
                            StudyLoader loader = studyLoader;
                            if (loader != null) {
                                loader.markLoaded(adToken);
                            }
                            // Listeners stay registered after success so they keep receiving
                            // revenue events.
                            CopyOnWriteArrayList<LoadCallback<AdInfo>> callbackList = listeners.get(adToken);
                            if (callbackList == null || callbackList.isEmpty()) {
                                return;
                            }
                            for (LoadCallback<AdInfo> callback : callbackList) {
                                callback.onLoaded(adInfos.get(adToken));
                            }
                        } catch (Throwable t) {
                            if (LogSwitch.isEnabled()) {
                                AdLogger
                                        .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                                placement.getName(),
                                                info.adSource,
                                                "after load success, callback.onLoaded() runOnWorkThread exception:" + t,
                                                null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String adToken, final String errorMsg) {
                DebugLog.print("LoadManager load failed, token: "+key+ " onError:" + errorMsg);
                // A token that is neither cached nor loading was cleared meanwhile, and its error
                // is only printed.
                if(cachedAds.containsKey(adToken) || loadingAds.containsKey(adToken)) {
                    loadingAds.remove(adToken);

                    //report load fail
                    try {
                        // Once a key is in failedTokens, further errors do not send the fail event
                        // again. The mark is removed on success for the token and by
                        // clearUnusedAds.
                        if (!failedTokens.containsKey(key)) {//being calling by onError for many times, onError only can be report once
                            HashMap<String, String> params = new HashMap<>();
                            params.put(ReportKeys.KEY_AD_KEY, URLEncoder.encode(info.adSource, KeyLoader.etaValue8));//广告源key
                            params.put(ReportKeys.KEY_PLACEMENT, placement.getName());
                            EventReporter
                                    .getInstance()
                                    .event(buildEventName(placement, ReportKeys.EVENT_LOAD_FAIL))
                                    .params(params)
                                    .send();
                        }
                        failedTokens.put(key, "");
                    } catch (Throwable t) {
                    }

                    //在工作线程里进行回调操作
                    TaskUtils.runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StudyLoader loader = studyLoader;
                                // Retry scheduling needs both a study loader and an available
                                // network. Otherwise the failure is only logged.
                                if (loader != null && NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                    //loading retry
                                    long coolDownAdd = 0;
                                    boolean skipRetry = false;
                                    boolean keepFailCount = false;
                                    boolean isNetworkErr = true;
                                    if (null != errorMsg) {
                                        if (errorMsg.contains("Timeout")) {
                                            skipRetry = true;
                                        } else if (info.network.contains("facebook")) {
                                            if (errorMsg.contains("code: 1001") && errorMsg.contains("No fill")) {
                                                coolDownAdd = 60 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            } else if (errorMsg.contains("code: 1002") && errorMsg.contains("re-loaded too frequently")) {
                                                coolDownAdd = 30 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            } else if (errorMsg.contains("code: 2000") && errorMsg.contains("Placement is disabled")) {
                                                coolDownAdd = 60 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            }
                                        } else if (info.network.contains("applovin")) {
                                            if (errorMsg.contains("failed with code: 204")) {
                                                coolDownAdd = 60 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            }
                                        } else if (info.network.contains("admob")) {
                                            if (errorMsg.contains("with code: 1")) {//invalid request
                                                coolDownAdd = 60 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            } else if (errorMsg.contains("with code: 2")) {//network failure
                                                skipRetry = true;
                                            } else if (errorMsg.contains("with code: 3")) {//no fill
                                                coolDownAdd = 30 * 60 * 1000;
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            }
                                        } else if (info.network.contains("vungle")) {
                                            if (errorMsg.contains("No advertisements are available")) {
                                                coolDownAdd = 30 * 60 * 1000;
                                                keepFailCount = false;
                                                isNetworkErr = false;
                                            } else if (errorMsg.contains("Please wait until the operation finished before starting another")) {
                                                // 60 * 1000 ms is one minute, the shortest added
                                                // cool-down in this table.
                                                coolDownAdd = 60 * 1000;//update cool down limit when failed for waiting
                                                keepFailCount = true;
                                                isNetworkErr = false;
                                            }
                                        } else if (info.network.contains("chartboost")) {
                                            if (errorMsg.contains("failed with code: NETWORK_FAILURE")) {
                                                skipRetry = true;
                                            }
                                        }
                                    }

                                    //首次失败且无冷却时间时不记录
                                    if (!skipRetry && 0 == coolDownAdd && 0 == info.failCount) {
                                        skipRetry = true;
                                    }

                                    if (!skipRetry) {
                                        long addTime = coolDownAdd;
                                        loader.scheduleRetry(adToken, info.network, coolDownAdd, isNetworkErr, keepFailCount, new StudyLoader.RecordCallback() {
                                            @Override
                                            public void onRecord(StudyRecord lastRecord) {
                                                //冷却时间不合理时修正
                                                if (lastRecord.coolDownMs - addTime > 60 * 60 * 1000) {
                                                    lastRecord.keepFailCount = 2;
                                                    lastRecord.coolDownMs = 15 * 1000;
                                                }
                                                if (LogSwitch.isEnabled()) {
                                                    AdLogger
                                                            .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                                                    placement.getName(),
                                                                    info.adSource,
                                                                    "load fail, message: " + errorMsg + ", loadstudy cdtime:" + lastRecord.coolDownMs + ", keepfail:" + lastRecord.keepFailCount + ", addtime:" + addTime + ", success:" + lastRecord.success,
                                                                    null);
                                                }
                                            }
                                        });
                                    } else {
                                        if (LogSwitch.isEnabled()) {
                                            AdLogger
                                                    .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                                            placement.getName(),
                                                            info.adSource,
                                                            "load fail, message: " + errorMsg,
                                                            null);
                                        }
                                    }
                                } else {
                                    if (LogSwitch.isEnabled()) {
                                        AdLogger
                                                .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                                        placement.getName(),
                                                        info.adSource,
                                                        "load fail, message: " + errorMsg,
                                                        null);
                                    }
                                }
                                // Incremented after the retry decision on every path, so the
                                // decision above saw only the failures before this one.
                                info.failCount++;

                                CopyOnWriteArrayList<LoadCallback<AdInfo>> callbackList = listeners.get(adToken);
                                if (callbackList == null || callbackList.isEmpty()) {
                                    return;
                                }
                                // Unlike success, an error unregisters each listener before
                                // calling it. A caller must go through putAdToLoad2 again to hear
                                // about this key.
                                for (LoadCallback<AdInfo> callback : callbackList) {
                                    callbackList.remove(callback);
                                    callback.onError(adInfos.get(adToken), errorMsg);
                                }
                            } catch (Throwable t) {
                                if (LogSwitch.isEnabled()) {
                                    AdLogger
                                            .logFailure(placement.getType() == AdType.REWARDVIDEO,
                                                    placement.getName(),
                                                    info.adSource,
                                                    "after load fail, callback.onError() runOnWorkThread exception:" + t,
                                                    null);
                                }
                            }
                        }
                    });

                } else {
                    DebugLog.print("LoadManager LoadCallback, adToken: " + adToken + " from cache is null, key: "+key);
                }
            }

            @Override
            public void onEvent(String adToken, final double adRevenue, final String adNetworkName, final String adId) {
                // Revenue events go to every listener on the main thread; listeners stay
                // registered, and exceptions are swallowed.
                TaskUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CopyOnWriteArrayList<LoadCallback<AdInfo>> callbackList = listeners.get(adToken);
                            if (callbackList == null || callbackList.isEmpty()) {
                                return;
                            }
                            for (LoadCallback<AdInfo> callback : callbackList) {
                                callback.onEvent(adInfos.get(adToken), adRevenue, adNetworkName, adId);
                            }
                        } catch (Throwable e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the load-success event with the ad source, placement and source id. The reward time is
     * added only for a reward-video placement whose adapter is a RewardVideoAdapter. Reporting
     * errors are swallowed, and the debug log follows.
     */
    private void reportLoadSuccess(AdPlacement placement, AdInfo info, AdAdapter adapter) {
        //report load success
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(ReportKeys.KEY_AD_KEY, URLEncoder.encode(info.adSource, KeyLoader.etaValue8));//广告源key
            params.put(ReportKeys.KEY_PLACEMENT, placement.getName());
            params.put(ReportKeys.KEY_SOURCE_ID, adapter.getSourceId());//广告的sourceid
            if (placement.getType() == AdType.REWARDVIDEO
                    && (adapter instanceof RewardVideoAdapter)) {
                params.put(ReportKeys.KEY_REWARD_TIME, ((RewardVideoAdapter) adapter).getVideoDuration() + "");
            }
            EventReporter
                    .getInstance()
                    .event(buildEventName(placement, ReportKeys.EVENT_LOAD_SUCCESS))
                    .params(params)
                    .send();
        } catch (Throwable t) {
        }

        if (LogSwitch.isEnabled()) {
            AdLogger
                    .logSuccess(placement.getType() == AdType.REWARDVIDEO,
                            placement.getName(),
                            info.adSource,
                            "load success, loading size:" + loadingAds.size() + ", loaded size:" + loadedAds.size() + ", cached size:" + cachedAds.size(),
                            adapter.getSourceId());
        }
    }

    /**
     * A missing or empty list is replaced by a fresh one. Duplicates are skipped via equals, and
     * the list is always put back under the key.
     */
    private void addListener(String key, LoadCallback<AdInfo> callback) {
        CopyOnWriteArrayList<LoadCallback<AdInfo>> list = listeners.get(key);
        if(list == null || list.isEmpty()) {
            list = new CopyOnWriteArrayList<>();
        }
        if(!list.contains(callback)) {
            list.add(callback);
        }
        listeners.put(key, list);
    }

    /**
     * The first sweep runs 10 s later. Removing before posting ensures at most one pending copy of
     * the task.
     */
    private void scheduleTimeoutCheck() {
        if (!timeoutScheduled) {
            timeoutScheduled = true;
            TaskUtils.removeCallbacks(timeoutTask);
            TaskUtils.postDelayed(timeoutTask, 1000 * 10);
        }
    }

    /**
     * Returns the live concurrent map, so callers that change it change this manager's state.
     */
    public Map<String, AdAdapter> getLoadedAds() {
        return loadedAds;
    }

    public AdAdapter getLoadedAd(String key) {
        return loadedAds.get(key);
    }

    /**
     * An adapter that exists but reports not loaded is kept. Otherwise the key is removed,
     * including when it is absent.
     */
    public void removeLoadedAd(String key) {
        AdAdapter a = loadedAds.get(key);
        if(a != null && !a.isLoaded()) {
            return;
        }
        loadedAds.remove(key);
    }

    /**
     * Turning caching off also drops any in-flight entry, so the sweep stops tracking it; the
     * adapter itself stays in cachedAds.
     */
    public void updateCacheStatus(String key, boolean isCacheable) {
        AdAdapter a = cachedAds.get(key);
        if(a != null) a.setCacheable(isCacheable);
        if(!isCacheable) {
            loadingAds.remove(key);
        }
    }

    /**
     * Every configured AdInfo except the showing ones is purged from all maps and from the study
     * loader; the list difference relies on AdInfo equality. The study loader is cleared
     * afterwards even for keys that were kept.
     */
    public void clearUnusedAds() {
        List<AdInfo> list = AdConfigManager.getInstance().getAllAdInfos();
        list.removeAll(AdConfigManager.getInstance().getShowingAdInfos());
        for (AdInfo info : list) {
            String key = info.getKey();
            if(!listeners.isEmpty()) {
                listeners.remove(key);
            }
            if(!cachedAds.isEmpty()) {
                cachedAds.remove(key);
            }
            if(!loadingAds.isEmpty()) {
                loadingAds.remove(key);
            }
            if(!loadedAds.isEmpty()) {
                loadedAds.remove(key);
            }
            if(!failedTokens.isEmpty()) {
                failedTokens.remove(key);
            }
            if(!adInfos.isEmpty()) {
                adInfos.remove(key);
            }
            if(!adPlacements.isEmpty()) {
                adPlacements.remove(key);
            }

            if(null != studyLoader) {
                studyLoader.removeKey(key);
            }
        }
        if(null != studyLoader) {
            studyLoader.clear();
        }
    }

    /**
     * Prefixes the event by placement type. Any other type, or an exception, yields an empty event
     * name.
     */
    private String buildEventName(AdPlacement placement, String event) {
        try {
            if (placement.getType() == AdType.INTERSTITIAL) {
                return "_NEW_IL_" + event;
            } else if (placement.getType() == AdType.REWARDVIDEO) {
                return "_NEW_RDA_" + event;
            }
        } catch (Throwable t) {
        }
        return "";
    }
}
