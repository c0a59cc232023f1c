/*
 * Combines unrelated roles in one class, chosen by the constructor. The int constructor with 4
 * sets up an executor and a key-to-entry map, other ints set up a scope with registered names, and
 * the two-argument constructor stores a type, a name and two lists. The other methods read the
 * four Object fields through the casts their role expects: building properties, caching a Bundle
 * persisted in SharedPreferences, forwarding events after remapping ids and times, and evaluating
 * statements. Each method depends on the fields holding the kinds it casts to.
 */
package app.tiktok.data;

import V0.w_2;

import V2.v;

import W.F_2;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.measurement.G4;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.q2_2;

import app.tiktok.query.g_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.lang.model.element.Modifier;

import l.u_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w1.K_2;
import w1.T_2;
import w1.d0_2;

import y0.B_2;
import y0.C_2;
import y0.j_2;
import y0.o_2;
import y0.t;
import y0.x_2;

import y2.S_2;

// Library code R8 merged into TiktokDataDao (Glide ActiveResources, the measurement script interpreter, a JavaPoet
// builder, a Crashlytics report builder, the measurement default-params bundle, ExoPlayer's ForwardingEventListener).
// Nothing calls it and it does not compile here; the DAO's own members are in src/main/java.
// The fields hold different kinds of values depending on which constructor built the instance.
public final class TiktokDataDao implements C_2 {
    /**
     * Depending on the role, holds the executor, the p_2 instance, the Integer platform read by
     * build(), the SharedPreferences key used by the bundle methods, or the id passed to helper's
     * q and s.
     */
    public Object database;

    public Object bundleCache;

    /**
     * Depending on the role, holds the key-to-entry HashMap, the scope's n() result, the String
     * version, the Bundle returned when nothing is stored, or the B_2 dispatcher used by the event
     * methods.
     */
    public Object defaultBundle;

    /**
     * Depending on the role, holds the q2_2 registry, the modifier list, the Boolean jailbroken
     * flag, the T_2 store used by the bundle methods, or the j_2 source used for remapping.
     */
    public Object helper;

    public TiktokDataDao(int variant) {
        switch (variant) {
            case 4: {
                // The map and queue are assigned before execute, since the submitted task receives
                // this instance and may start at once on the new thread.
                Executor executor = Executors.newSingleThreadExecutor(new l.a_2());
                defaultBundle = new HashMap<>();
                bundleCache = new ReferenceQueue<>();
                this.database = executor;
                executor.execute(new A1.b_2(this, 9));
                return;
            }
            default: {
                p_2 evaluator = new p_2(2);
                this.database = evaluator;
                v scope = new v(null, evaluator);
                bundleCache = scope;
                defaultBundle = scope.n();
                q2_2 registry = new q2_2(3);
                helper = registry;
                // The registry given to "require" is the same object that receives the
                // "internal.platform" entry next. "runtime.counter" starts at 0.0.
                scope.u("require", new G4(registry));
                h0_2 platform = h0_2.b;
                ((HashMap) registry.c).put("internal.platform", platform);
                scope.u("runtime.counter", new h_2(0.0));
                return;
            }
        }
    }

    public TiktokDataDao(final r3.e type, final String name) {
        this.bundleCache = new ArrayList<>();
        this.helper = new ArrayList<>();
        this.database = type;
        this.defaultBundle = name;
    }
    @Override
    public void a(int index, x_2 periodId, o_2 loadInfo, t loadData) {
        // Each event method calls updateMediaPeriodQueueInfo first because it may replace
        // defaultBundle, so the cast that follows reads the current dispatcher. A false result
        // drops the event.
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.e(loadInfo, rebased);
        }
    }

    @Override
    public void b(int index, x_2 periodId, o_2 loadInfo, t loadData) {
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.h(loadInfo, rebased);
        }
    }

    @Override
    public void c(int index, x_2 periodId, o_2 loadInfo, t loadData, IOException error, boolean wasCanceled) {
        // Uses the same guard and time rebasing as a(), and passes the error and the wasCanceled
        // flag through unchanged.
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.k(loadInfo, rebased, error, wasCanceled);
        }
    }

    public synchronized void activate(final u_2 key, final l.v resource) {
        final l.b_2 reference = new l.b_2(key, resource, (ReferenceQueue) bundleCache);
        HashMap hashMap = (HashMap) defaultBundle;
        // A second activate for the same key replaces the map entry. The old entry has its c field
        // set to null and is cleared, so it no longer holds the earlier resource.
        l.b_2 previous = (l.b_2) hashMap.put(key, reference);
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    public void addModifiers(final Modifier... modifiers) {
        Collections.addAll((ArrayList) helper, modifiers);
    }

    /**
     * Collects the names of null fields into one message. For example, a null database and a null
     * defaultBundle give "Missing required properties: platform version". The casts below run only
     * when no field is null.
     */
    public S_2 build() {
        String missing;
        if (database == null) {
            missing = " platform";
        } else {
            missing = "";
        }
        if (defaultBundle == null) {
            missing = missing.concat(" version");
        }
        if (bundleCache == null) {
            missing = L.a_2.f(missing, " buildVersion");
        }
        if (helper == null) {
            missing = L.a_2.f(missing, " jailbroken");
        }
        if (!missing.isEmpty()) {
            String message = "Missing required properties:".concat(missing);
            throw new IllegalStateException(message);
        }
        int platform = (Integer) database;
        String version = (String) defaultBundle;
        String buildVersion = (String) bundleCache;
        boolean jailbroken = (Boolean) helper;
        return new S_2(version, platform, buildVersion, jailbroken);
    }

    /**
     * The map removal happens under the lock. If the entry's b flag is false or it holds no
     * resource, nothing more happens.
     */
    public void deactivate(l.b_2 reference) {
        l.B_2 resource;
        synchronized (this) {
            ((HashMap) defaultBundle).remove(reference.a);
            if (!reference.b) {
                return;
            }
            resource = reference.c;
            if (resource == null) {
                return;
            }
        }
        // Built and passed to helper.f after the synchronized block ends, so helper runs without
        // this instance's monitor being held.
        l.v wrapped = new l.v(resource, true, false, reference.a, (l.p_2) helper);
        ((l.p_2) helper).f(reference.a, wrapped);
    }
    @Override
    public void l(int index, x_2 periodId, t loadData) {
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.n(rebased);
        }
    }

    /**
     * Loads lazily. The first call parses the JSON array stored under the key in database and
     * caches the Bundle, and later calls return the cache. If no string is stored, or the whole
     * string fails to parse, defaultBundle is cached and returned instead.
     */
    public Bundle loadBundle() {
        if (bundleCache == null) {
            final T_2 store = (T_2) helper;
            String string = store.S().getString((String) database, (String) null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(string);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            // Entries have the form {"n":name,"t":type,"v":text}; for example,
                            // {"n":"x","t":"l","v":"5"} puts long 5 under x. A bad entry or an
                            // unparsable number is logged and skipped, and the remaining entries
                            // still load.
                            JSONObject entry = array.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            int kind;
                            // The hashCode tests act as a switch on the type letter, and equals
                            // confirms each match: s gives a string, d a double, l a long, and
                            // anything else -1.
                            int hash = type.hashCode();
                            if (hash != 100) {
                                if (hash != 108) {
                                    if (hash == 115 && type.equals("s")) {
                                        kind = 0;
                                    } else {
                                        kind = -1;
                                    }
                                } else if (type.equals("l")) {
                                    kind = 2;
                                } else {
                                    kind = -1;
                                }
                            } else if (type.equals("d")) {
                                kind = 1;
                            } else {
                                kind = -1;
                            }
                            if (kind == 0) {
                                bundle.putString(name, entry.getString("v"));
                            } else if (kind == 1) {
                                bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                            } else if (kind == 2) {
                                bundle.putLong(name, Long.parseLong(entry.getString("v")));
                            } else {
                                K_2 logger = ((d0_2) store.b).k;
                                d0_2.f(logger);
                                logger.h.b(type, "Unrecognized persisted bundle type. Type");
                            }
                        } catch (JSONException | NumberFormatException e) {
                            K_2 logger = ((d0_2) store.b).k;
                            d0_2.f(logger);
                            logger.h.a("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    bundleCache = bundle;
                } catch (JSONException e) {
                    K_2 logger = ((d0_2) store.b).k;
                    d0_2.f(logger);
                    logger.h.a("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if (bundleCache == null) {
                bundleCache = defaultBundle;
            }
        }
        return (Bundle) bundleCache;
    }

    /**
     * Runs the statements in order and returns the last result, or T7 when none are given. A
     * result of either listed type is passed with the scope to database.w before the next
     * statement runs.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluate(v scope, c1_2... statements) {
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.T7;
        for (c1_2 statement : statements) {
            result = b0.f.p(statement);
            a.a_2.E((v) bundleCache);
            if (result instanceof com.google.android.gms.internal.measurement.p_2 || result instanceof n_2) {
                result = ((p_2) database).w(scope, result);
            }
        }
        return result;
    }

    /**
     * Writes the format that loadBundle reads and makes the bundle the new cache. A null bundle is
     * treated as empty, and an empty bundle removes the key instead of storing an empty array.
     */
    public void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        T_2 store = (T_2) helper;
        SharedPreferences.Editor editor = store.S().edit();
        int size = bundle.size();
        String key = (String) database;
        if (size == 0) {
            editor.remove(key);
        } else {
            JSONArray array = new JSONArray();
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", name);
                        entry.put("v", value.toString());
                        // Only String, Long and Double values are written. For example, an Integer
                        // value is logged and skipped, so it is missing the next time the stored
                        // string is read.
                        if (value instanceof String) {
                            entry.put("t", "s");
                        } else if (value instanceof Long) {
                            entry.put("t", "l");
                        } else if (!(value instanceof Double)) {
                            K_2 logger = ((d0_2) store.b).k;
                            d0_2.f(logger);
                            logger.h.b(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        } else {
                            entry.put("t", "d");
                        }
                        array.put(entry);
                    } catch (JSONException e) {
                        K_2 logger = ((d0_2) store.b).k;
                        d0_2.f(logger);
                        logger.h.b(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(key, array.toString());
        }
        // apply() writes in the background, but the cache is updated at once, so loadBundle
        // returns the new values before the write finishes.
        editor.apply();
        bundleCache = bundle;
    }

    @Override
    public void r(int index, x_2 periodId, o_2 loadInfo, t loadData) {
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.m(loadInfo, rebased);
        }
    }

    @Override
    public void s(int index, x_2 periodId, t loadData) {
        if (updateMediaPeriodQueueInfo(index, periodId)) {
            B_2 dispatcher = (B_2) defaultBundle;
            t rebased = rebaseTimes(loadData);
            dispatcher.c(rebased);
        }
    }

    /**
     * Returns false, dropping the event, when a non-null periodId maps to null through helper.q.
     * Otherwise each dispatcher is rebuilt only when its index or id differs, so repeated events
     * for the same period reuse them.
     */
    public boolean updateMediaPeriodQueueInfo(int index, x_2 periodId) {
        j_2 source = (j_2) helper;
        x_2 mappedId = null;
        if (periodId != null) {
            mappedId = source.q(database, periodId);
            if (mappedId == null) {
                return false;
            }
        }
        source.getClass();
        B_2 dispatcher = (B_2) defaultBundle;
        if (dispatcher.a != index || !w_2.a(dispatcher.b, mappedId)) {
            defaultBundle = new B_2(source.d.c, index, mappedId, 0L);
        }
        g_2 secondDispatcher = (g_2) bundleCache;
        if (secondDispatcher.c != index || !w_2.a((x_2) secondDispatcher.f, mappedId)) {
            bundleCache = new g_2((CopyOnWriteArrayList) source.f.d, index, mappedId, 4);
        }
        return true;
    }

    /**
     * Maps the f and g times through helper.s. If neither changes, the same object is returned. If
     * f goes from 1000 to 1500, the result is a copy with only those two times replaced.
     */
    public t rebaseTimes(t loadData) {
        j_2 source = (j_2) helper;
        Object id = database;
        long start = loadData.f;
        long newStart = source.s(start, id);
        long end = loadData.g;
        long newEnd = source.s(end, id);
        if (newStart == start && newEnd == end) {
            return loadData;
        }
        int second = loadData.b;
        F_2 format = loadData.c;
        int first = loadData.a;
        int third = loadData.d;
        Object data = loadData.e;
        return new t(first, second, format, third, data, newStart, newEnd);
    }
}
