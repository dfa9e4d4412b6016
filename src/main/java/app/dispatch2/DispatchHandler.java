/*
 * Serves as a callback and helper object for many unrelated roles, chosen by the integer type
 * field and by the object held in target, which each method casts to the class it needs. Some
 * constructors choose target from the type, such as an ArrayDeque for type 27 or a quirk lookup
 * for unlisted types, while others store the object they are given. The document methods turn
 * documents, mutation batches and target metadata into stored protos and back, using a Serializer
 * target. balance builds protobuf ropes on a stack. then and onDeferredLinkResponse branch on
 * type; the remaining callbacks assume one fixed target class.
 */
package app.dispatch2;

import accessibility.ApiLevel26Helper;
import accessibility.HelperBase;
import accessibility.LegacyHelper;
import app.pigeon.PigeonHelpers;
import authapi.ConfigException;
import authapi.ConfigSetting;
import authcore.ConfigHolder;
import authcore.ConfigMeta;
import authcore.ConfigPart;
import authcore.ConfigResult;
import authcore.MfaEnrollment;
import authcore.RecaptchaConfigException;
import binding.Holder;
import checks.ErrorReporter;
import common.CaptureSession;
import common.FragmentStore;
import common.SessionHelper;
import core.RemoteStoreHandle;
import core.Target;
import core.TargetBuilder;
import firestore.local.QueryPurpose;
import firestore.local.TargetData;
import fragment.Fragment;
import fragments.FragmentHost;
import fragments.LaunchedFragment;
import futures.ResultCallback;
import indexing.OrderBy;
import indexing.OrderByKind;
import indexing.OrderDirection;
import indexing.Query;
import instantapps.InstantAppChecker;
import items.ItemState;
import measurement.AnalyticsController;
import measurement.AnalyticsLogger;
import measurement.AnalyticsUtils;
import measurement.DeepLinkStore;
import measurement.ListenerRegistry;
import measurement.MeasurementPrefs;
import measurement.NetworkResponseListener;
import measurement.ResponseHandler;
import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;
import model.DocumentData;
import model.DocumentEntry;
import model.DocumentFlag;
import model.DocumentKey;
import model.DocumentState;
import model.DocumentType;
import model.FieldPath;
import model.MutableDocument;
import model.OrderByEntry;
import model.OrderOperator;
import model.QueryTarget;
import mutation.Mutation;
import mutation.MutationBatch;
import platform.Versions;
import profile.DiagnosticsCallback;
import quirk.DeviceQuirk;
import quirk.KnownQuirks;
import quirk.ValueQuirk;
import remote.Serializer;
import result.ResultListener;
import rpc.Logger;
import rpc.ProtoDocument;
import rpc.ProtoDocumentsTarget;
import rpc.ProtoFieldTransform;
import rpc.ProtoQueryTarget;
import rpc.ProtoWrite;
import storage.ProtoBatch;
import storage.ProtoMaybeDocument;
import storage.ProtoNoDocument;
import storage.ProtoTargetData;
import storage.ProtoUnknownDocument;
import styling.StyleReader;
import time.Timestamp;
import workaround.Workaround;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchHandler implements MenuPresenterCallback, ResultCallback, androidx.camera.core.impl.a1_2, StyleReader, ResultListener, DiagnosticsCallback, NetworkResponseListener, ResponseHandler, Continuation {
    /** Selects which role this handler plays. */
    public int type;
    /**
     * Holds the object the current role works on. Its runtime class depends on which constructor
     * ran and on type, and methods cast it without checking, so a method called on a handler built
     * for another role throws ClassCastException. It stays null for type 29 and after the
     * SwipeDismissBehavior constructor.
     */
    public Object target;

    /**
     * Type 10 role, which starts from an AtomicBoolean set to false.
     */
    public DispatchHandler() {
        this.type = 10;
        this.target = new AtomicBoolean(false);
    }

    /**
     * Ignores its argument. Type 26 ends with target set to DocumentKey.EMPTY by the int
     * constructor.
     */
    public DispatchHandler(Object obj) {
        this(26);
    }

    /**
     * Ignores its argument. Type 27 gives an empty ArrayDeque, the stack that balance pushes rope
     * pieces onto.
     */
    public DispatchHandler(io.flutter.plugins.firebase.auth.l_2 authHelper) {
        this(27);
    }

    /**
     * Chooses target from the type. Type 9 builds an accessibility helper that wraps this handler,
     * 26 uses DocumentKey.EMPTY, 27 an empty ArrayDeque, and 29 leaves target null. Every other
     * value is rewritten as type 3 with a DeviceQuirk looked up from KnownQuirks.quirks. For
     * example, new DispatchHandler(5) ends with type 3, not 5.
     */
    public DispatchHandler(int type) {
        this.type = type;
        if (type == 9) {
            // API level 26 (O) and above get ApiLevel26Helper; older releases fall back to
            // LegacyHelper.
            this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new ApiLevel26Helper(this) : new LegacyHelper(this);
        } else if (type != 29) {
            if (type != 26) {
                if (type != 27) {
                    // Any other type becomes the quirk-backed handler of type 3.
                    this.type = 3;
                    this.target = KnownQuirks.quirks.c(DeviceQuirk.class);
                    return;
                } else {
                    this.target = new ArrayDeque<>();
                    return;
                }
            }
            // Only type 26 reaches this line, because type 27 returned above and type 29 skips the
            // whole block.
            this.target = DocumentKey.EMPTY;
        }
    }

    public DispatchHandler(Holder holder) {
        this(holder, 28);
    }

    /**
     * For type 6 the target is the Workaround entry found in the quirks. For any other type it is
     * the value of the ValueQuirk entry, or null when that entry is absent, so later users of
     * target must accept null.
     */
    public DispatchHandler(androidx.camera.core.impl.z0_2 quirks, int type) {
        this.type = type;
        if (type != 6) {
            ValueQuirk valueQuirk = quirks.c(ValueQuirk.class);
            this.target = valueQuirk == null ? null : valueQuirk.value;
            return;
        }
        this.target = quirks.c(Workaround.class);
    }

    public DispatchHandler(SignInHubActivity activity) {
        this.type = 15;
        this.target = activity;
    }

    public DispatchHandler(SwipeDismissBehavior behavior) {
        this.type = 20;
        // Each value is clamped into the range 0 to 1 before it is stored. 0.1 and 0.6 already lie
        // inside that range, so they are stored unchanged. No target is set, so it stays null.
        behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.c = 0;
    }

    public DispatchHandler(RecaptchaAction action) {
        this.type = 22;
        // Type 22 keeps the action that then() runs once the reCAPTCHA client task succeeds.
        this.target = action;
    }

    /**
     * Stores any target with any type and skips the per-type setup above. The caller must give the
     * target class that the methods for that type cast to.
     */
    public DispatchHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Turns each ordering of the index query into an OrderByEntry and keeps the query's order. An
     * ordering of kind ARRAY_CONFIG becomes CONTAINS whatever its direction. Otherwise ASCENDING
     * stays ASCENDING and any other direction becomes DESCENDING. A query with no orderings gives
     * an empty list.
     */
    public static ArrayList buildOrderByList(Query query) {
        ArrayList arrayList = new ArrayList<>();
        for (OrderBy orderBy : (Iterable<OrderBy>) query.orderBys()) {
            FieldPath fieldPath = FieldPath.of(orderBy.fieldPath());
            OrderOperator direction = orderBy.kind().equals(OrderByKind.ARRAY_CONFIG) ? OrderOperator.CONTAINS : orderBy.direction().equals(OrderDirection.ASCENDING) ? OrderOperator.ASCENDING : OrderOperator.DESCENDING;
            arrayList.add(new OrderByEntry(fieldPath, direction));
        }
        return arrayList;
    }

    @Override
    public final Object A(androidx.camera.core.impl.c_2 option) {
        // The option accessors A, D, M, W, X, g and m each pass this handler and their arguments
        // straight to the matching PigeonHelpers method, which produces the result.
        return PigeonHelpers.getOption(this, option);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenterHost host = (MenuPresenterHost) this.target;
        if (menuBuilder == host.menu) {
            return false;
        }
        ((SubMenuBuilder) menuBuilder).menuItem.getClass();
        // The getClass call above only dereferences the submenu's item, so a submenu with a null
        // item throws NullPointerException before the callback is reached.
        MenuPresenterCallback callback = host.callback;
        return callback != null ? callback.onOpenSubMenu(menuBuilder) : false;
    }

    @Override
    public final Set D() {
        return PigeonHelpers.getOptionKeys(this);
    }

    @Override
    public final void onDiagnosticReceived() {
        // Only logs at debug level; the diagnostic does not change the receiver's result code.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResultReceived(int i, Object obj) {
        String str;
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS";
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED";
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE";
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION";
        } else if (i == 8) {
            str = "RESULT_PARSE_EXCEPTION";
        } else {
            str = (i == 10 || i == 11) ? i == 10 ? "RESULT_INSTALL_SKIP_FILE_SUCCESS" : "RESULT_DELETE_SKIP_FILE_SUCCESS" : "";
        }
        // Codes 6, 7 and 8 are failures logged with obj as the throwable, so for them obj must be
        // a Throwable or null. Other codes are logged at debug level. In both cases the raw code,
        // not the label, is then passed to the receiver's setResultCode.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public HelperBase getHelper(int i) {
        return null;
    }

    @Override
    public final Set M(androidx.camera.core.impl.c_2 option) {
        return PigeonHelpers.getOptionPriorities(this, option);
    }

    /**
     * Rebuilds a MutableDocument from its stored form, with target as the Serializer that decodes
     * keys and versions. Found documents take updateTime as their version and the field map as
     * their data; missing documents take readTime as their version. These two cases set
     * HAS_COMMITTED_MUTATIONS only when the stored bit is true; otherwise they keep the flag the
     * constructor gave them.
     */
    public final MutableDocument decodeDocument(ProtoMaybeDocument protoMaybeDocument) {
        switch (protoMaybeDocument.getDocumentType()) {
            case DOCUMENT: {
                ProtoDocument protoDocument = protoMaybeDocument.getDocument();
                boolean hasCommittedMutations = protoMaybeDocument.getHasCommittedMutations();
                DocumentKey documentKey = ((Serializer) this.target).decodeKey(protoDocument.getName());
                Serializer serializer = (Serializer) this.target;
                com.google.protobuf.q2_2 updateTime = protoDocument.getUpdateTime();
                serializer.getClass();
                DocumentState version = Serializer.decodeVersion(updateTime);
                DocumentData data = DocumentData.fromMap(protoDocument.getFieldsMap());
                MutableDocument mutableDocument = new MutableDocument(documentKey);
                mutableDocument.convertToFound(version, data);
                if (hasCommittedMutations) {
                    mutableDocument.flag = DocumentFlag.HAS_COMMITTED_MUTATIONS;
                }
                return mutableDocument;
            }
            case NO_DOCUMENT: {
                ProtoNoDocument protoNoDocument = protoMaybeDocument.getNoDocument();
                boolean hasCommittedMutations = protoMaybeDocument.getHasCommittedMutations();
                DocumentKey documentKey = ((Serializer) this.target).decodeKey(protoNoDocument.getName());
                Serializer serializer = (Serializer) this.target;
                com.google.protobuf.q2_2 readTime = protoNoDocument.getReadTime();
                serializer.getClass();
                MutableDocument noDocument = MutableDocument.newNoDocument(documentKey, Serializer.decodeVersion(readTime));
                if (hasCommittedMutations) {
                    noDocument.flag = DocumentFlag.HAS_COMMITTED_MUTATIONS;
                }
                return noDocument;
            }
            case UNKNOWN_DOCUMENT: {
                ProtoUnknownDocument protoUnknownDocument = protoMaybeDocument.getUnknownDocument();
                DocumentKey documentKey = ((Serializer) this.target).decodeKey(protoUnknownDocument.getName());
                Serializer serializer = (Serializer) this.target;
                com.google.protobuf.q2_2 versionProto = protoUnknownDocument.getVersion();
                serializer.getClass();
                DocumentState version = Serializer.decodeVersion(versionProto);
                MutableDocument unknownDocument = new MutableDocument(documentKey);
                // The stored hasCommittedMutations bit is not read here. Unknown documents always
                // get HAS_COMMITTED_MUTATIONS, empty data and the stored version.
                unknownDocument.version = version;
                unknownDocument.documentType = DocumentType.UNKNOWN_DOCUMENT;
                unknownDocument.data = new DocumentData();
                unknownDocument.flag = DocumentFlag.HAS_COMMITTED_MUTATIONS;
                return unknownDocument;
            }
            default:
                // Any other stored type is reported through Checks.fail, and no document is
                // returned.
                util.Checks.fail("Unknown MaybeDocument %s", protoMaybeDocument);
                throw null;
        }
    }

    /**
     * Rebuilds a MutationBatch from the batch id, the local write time turned into a Timestamp,
     * and the base writes and writes. Both lists are decoded one by one through the Serializer
     * target, keeping their order.
     */
    public final MutationBatch decodeBatch(ProtoBatch protoBatch) {
        int batchId = protoBatch.getBatchId();
        Serializer serializer = (Serializer) this.target;
        com.google.protobuf.q2_2 localWriteTime = protoBatch.getLocalWriteTime();
        serializer.getClass();
        long seconds = localWriteTime.z();
        int nanos = localWriteTime.y();
        Timestamp timestamp = new Timestamp(seconds, nanos);
        int baseWritesCount = protoBatch.getBaseWritesCount();
        ArrayList baseMutations = new ArrayList<>(baseWritesCount);
        for (int i = 0; i < baseWritesCount; i++) {
            baseMutations.add(((Serializer) this.target).decodeMutation(protoBatch.getBaseWrite(i)));
        }
        int writesCount = protoBatch.getWritesCount();
        ArrayList mutations = new ArrayList<>(writesCount);
        // Walks the writes with an index that may advance by two. When the next write is a
        // transform, its field transforms are appended as update transforms on a builder made from
        // this write. Both then decode as one mutation, and i jumps to next so the loop's
        // increment moves past the transform. For example, writes [set A, transform A, patch B]
        // decode to two mutations: set A with the transforms, then patch B.
        for (int i = 0; i < protoBatch.getWritesCount(); i++) {
            ProtoWrite write = protoBatch.getWrite(i);
            int next = i + 1;
            // A following transform-only write is folded into this write.
            if (next < protoBatch.getWritesCount() && protoBatch.getWrite(next).hasTransform()) {
                // The write that takes on a transform must carry an update; a transform after a
                // write without one fails this assertion.
                util.Checks.hardAssert("TransformMutation should be preceded by a patch or set mutation", protoBatch.getWrite(i).hasUpdate());
                com.google.protobuf.j0_2 writeBuilder = ProtoWrite.newBuilder(write);
                for (ProtoFieldTransform protoFieldTransform : protoBatch.getWrite(next).getTransform().getFieldTransforms()) {
                    writeBuilder.d();
                    ProtoWrite.addUpdateTransform((ProtoWrite) writeBuilder.b, protoFieldTransform);
                }
                mutations.add(((Serializer) this.target).decodeMutation((ProtoWrite) writeBuilder.b()));
                i = next;
            } else {
                mutations.add(((Serializer) this.target).decodeMutation(write));
            }
        }
        return new MutationBatch(batchId, timestamp, baseMutations, mutations);
    }

    /**
     * Rebuilds listen-target metadata. The id, sequence number, resume token and both snapshot
     * versions come straight from the stored fields, and the target itself comes from either the
     * single-document form or the query form. The purpose is always LISTEN, which matches
     * encodeTargetData refusing any other purpose.
     */
    public final TargetData decodeTargetData(ProtoTargetData protoTargetData) {
        int targetId = protoTargetData.getTargetId();
        Serializer serializer = (Serializer) this.target;
        com.google.protobuf.q2_2 snapshotProto = protoTargetData.getSnapshotVersion();
        serializer.getClass();
        DocumentState snapshotVersion = Serializer.decodeVersion(snapshotProto);
        com.google.protobuf.q2_2 limboFreeProto = protoTargetData.getLastLimboFreeSnapshotVersion();
        serializer.getClass();
        DocumentState lastLimboFreeVersion = Serializer.decodeVersion(limboFreeProto);
        com.google.protobuf.ByteString resumeToken = protoTargetData.getResumeToken();
        long sequenceNumber = protoTargetData.getSequenceNumber();
        Target queryTarget;
        switch (protoTargetData.getTargetType()) {
            case DOCUMENTS: {
                ProtoDocumentsTarget documentsTarget = protoTargetData.getDocuments();
                serializer.getClass();
                int count = documentsTarget.getDocumentsCount();
                // A documents target must name exactly one document, which is what
                // encodeTargetData writes for each document query.
                util.Checks.hardAssert("DocumentsTarget contained other than 1 document %d", count == 1, count);
                QueryTarget path = QueryTarget.fromString(documentsTarget.getDocument());
                util.Checks.hardAssert("Tried to deserialize invalid key %s", Serializer.isValidResourceName(path), path);
                // A resource name of exactly four segments maps to the empty path; any other name
                // goes through Serializer.extractLocalPath to get the local path.
                QueryTarget localPath = path.segments.size() == 4 ? QueryTarget.EMPTY : Serializer.extractLocalPath(path);
                queryTarget = new TargetBuilder(localPath, null).toTarget();
                break;
            }
            case QUERY: {
                ProtoQueryTarget protoQueryTarget = protoTargetData.getQuery();
                serializer.getClass();
                queryTarget = Serializer.decodeQueryTarget(protoQueryTarget.getParent(), protoQueryTarget.getStructuredQuery());
                break;
            }
            default:
                // Unrecognised target types go to Checks.fail, and nothing is returned.
                util.Checks.fail("Unknown targetType %d", protoTargetData.getTargetType());
                throw null;
        }
        return new TargetData(queryTarget, targetId, sequenceNumber, QueryPurpose.LISTEN, snapshotVersion, lastLimboFreeVersion, resumeToken, null);
    }

    @Override
    public final androidx.camera.core.impl.d0_2 W(androidx.camera.core.impl.c_2 option) {
        return PigeonHelpers.getOptionPriority(this, option);
    }

    @Override
    public final Object X(androidx.camera.core.impl.c_2 option, Object obj) {
        return PigeonHelpers.getOptionOrDefault(this, option, obj);
    }

    public final void disableNetwork() {
        com.google.firebase.firestore.t0_2 firestore = (com.google.firebase.firestore.t0_2) this.target;
        // Holds the target's lock while calling K() and then turning the remote store's network
        // off. Because enableNetwork locks the same object, the two cannot interleave on one
        // instance.
        synchronized (firestore) {
            firestore.K();
            ((RemoteStoreHandle) firestore.b).setNetworkEnabled(false);
        }
    }

    /** Merges a byte string into the stack of rope prefixes, keeping the rope balanced. */
    public final void balance(com.google.protobuf.ByteString byteString) {
        // Only balanced pieces go onto the stack in target, which is type 27's ArrayDeque. An
        // unbalanced rope is split into its left side and then its right side recursively, so the
        // leaves reach the stack in their original order.
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // binarySearch returns -(insertion point) - 1 when the size is not in the table. For a
            // size strictly between entries k and k+1 that is -(k+2), and -(-(k+2) + 1) - 1 gives
            // k, the largest depth whose minimum length does not exceed the size.
            int depthBin = Arrays.binarySearch(com.google.protobuf.RopeByteString.minLengthByDepth, size);
            if (depthBin < 0) {
                depthBin = -(depthBin + 1) - 1;
            }
            int binEnd = com.google.protobuf.RopeByteString.minLength(depthBin + 1);
            // The piece is pushed as it is when the stack is empty or the top is at least as long
            // as the minimum for the next depth up.
            if (((ArrayDeque) this.target).isEmpty() || ((com.google.protobuf.ByteString) ((ArrayDeque) this.target).peek()).size() >= binEnd) {
                ((ArrayDeque) this.target).push(byteString);
                return;
            }
            int binStart = com.google.protobuf.RopeByteString.minLength(depthBin);
            // Otherwise the top is popped, and any older pieces shorter than this piece's depth
            // minimum are joined onto it into one prefix, each older piece on the left. The new
            // piece is then appended to that prefix.
            com.google.protobuf.ByteString prefix = (com.google.protobuf.ByteString) ((ArrayDeque) this.target).pop();
            while (!((ArrayDeque) this.target).isEmpty() && ((com.google.protobuf.ByteString) ((ArrayDeque) this.target).peek()).size() < binStart) {
                prefix = new com.google.protobuf.RopeByteString((com.google.protobuf.ByteString) ((ArrayDeque) this.target).pop(), prefix);
            }
            com.google.protobuf.RopeByteString merged = new com.google.protobuf.RopeByteString(prefix, byteString);
            // The merged rope keeps absorbing older pieces from the stack until the top is at
            // least as long as the minimum for the depth above the merged length. It is then
            // pushed as a single entry.
            while (!((ArrayDeque) this.target).isEmpty()) {
                int ropeDepthBin = Arrays.binarySearch(com.google.protobuf.RopeByteString.minLengthByDepth, merged.totalLength);
                if (ropeDepthBin < 0) {
                    ropeDepthBin = -(ropeDepthBin + 1) - 1;
                }
                int ropeBinEnd = com.google.protobuf.RopeByteString.minLength(ropeDepthBin + 1);
                if (((com.google.protobuf.ByteString) ((ArrayDeque) this.target).peek()).size() >= ropeBinEnd) {
                    break;
                }
                merged = new com.google.protobuf.RopeByteString((com.google.protobuf.ByteString) ((ArrayDeque) this.target).pop(), merged);
            }
            ((ArrayDeque) this.target).push(merged);
        } else if (byteString instanceof com.google.protobuf.RopeByteString) {
            com.google.protobuf.RopeByteString rope = (com.google.protobuf.RopeByteString) byteString;
            balance(rope.left);
            balance(rope.right);
        } else {
            // A piece that is neither balanced nor a RopeByteString cannot be split, so the build
            // stops with IllegalArgumentException naming its class.
            StringBuilder sb = new StringBuilder("Has a new type of ByteString been created? Found ");
            sb.append(byteString.getClass());
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public final void onDeferredLinkResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        // Type 17 handles the deferred deep link fetch for an AnalyticsController target. Every
        // other type passes the whole response unchanged to a ListenerRegistry target.
        switch (this.type) {
            case 17: {
                AnalyticsController analyticsController = (AnalyticsController) this.target;
                // Only these three codes with no throwable count as success; anything else is
                // logged as a failed request.
                if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NO_CONTENT || status == HttpURLConnection.HTTP_NOT_MODIFIED) && error == null) {
                    MeasurementPrefs prefs = analyticsController.prefs;
                    AnalyticsController.ensureInitialized(prefs);
                    // The link is marked retrieved as soon as the request succeeds, before the
                    // body is checked. An empty or unparsable body therefore also counts as
                    // retrieved.
                    prefs.deepLinkRetrieved.set(true);
                    AnalyticsLogger analyticsLogger = analyticsController.logger;
                    // A null or zero-length body skips parsing and is logged as an empty response
                    // further down.
                    if (body != null && body.length != 0) {
                        // Decodes the body with the platform default charset, which is UTF-8 on
                        // Android.
                        String bodyText = new String(body);
                        try {
                            JSONObject response = new JSONObject(bodyText);
                            // Missing keys read as empty strings and a missing timestamp as 0.0,
                            // so absent fields never throw. An empty deeplink ends processing with
                            // an info log.
                            String deepLink = response.optString("deeplink", "");
                            if (TextUtils.isEmpty(deepLink)) {
                                AnalyticsController.ensureLoggerInitialized(analyticsLogger);
                                analyticsLogger.info.log("Deferred Deep Link is empty.");
                                return;
                            }
                            String gclid = response.optString("gclid", "");
                            String gbraid = response.optString("gbraid", "");
                            String gadSource = response.optString("gad_source", "");
                            double timestamp = response.optDouble("timestamp", 0.0d);
                            Bundle bundle = new Bundle();
                            DeepLinkStore deepLinkStore = analyticsController.deepLinkStore;
                            AnalyticsController.ensureInitialized(deepLinkStore);
                            AnalyticsController hostController = (AnalyticsController) deepLinkStore.host;
                            if (!TextUtils.isEmpty(deepLink)) {
                                Context context = hostController.context;
                                PackageManager packageManager = context.getPackageManager();
                                // The link is used only if some activity on the device can handle
                                // a VIEW intent for its URI. Otherwise the warning below logs
                                // gclid, gbraid and the link.
                                List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                                if (activities != null && !activities.isEmpty()) {
                                    // gbraid and gad_source are added only when they are
                                    // non-empty, while gclid is always put, even as an empty
                                    // string.
                                    if (!TextUtils.isEmpty(gbraid)) {
                                        bundle.putString("gbraid", gbraid);
                                    }
                                    if (!TextUtils.isEmpty(gadSource)) {
                                        bundle.putString("gad_source", gadSource);
                                    }
                                    bundle.putString("gclid", gclid);
                                    bundle.putString("_cis", "ddp");
                                    // The _cmp event is logged before the link is saved, so it is
                                    // recorded even if saving fails below.
                                    analyticsController.eventLogger.logEvent("auto", "_cmp", bundle);
                                    if (TextUtils.isEmpty(deepLink)) {
                                        return;
                                    }
                                    try {
                                        SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                                        editor.putString("deeplink", deepLink);
                                        // The double timestamp is kept as its raw IEEE bits in a
                                        // long, so a reader must use Double.longBitsToDouble to
                                        // get the value back; 0.0 is stored as 0.
                                        editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                        // commit() writes synchronously and returns false on
                                        // failure. In that case no broadcast is sent.
                                        if (!editor.commit()) {
                                            return;
                                        }
                                    } catch (RuntimeException e) {
                                        // A RuntimeException while saving is logged and also stops
                                        // the broadcast.
                                        AnalyticsLogger hostLogger = ((AnalyticsController) deepLinkStore.host).logger;
                                        AnalyticsController.ensureLoggerInitialized(hostLogger);
                                        hostLogger.error.logException(e, "Failed to persist Deferred Deep Link. exception");
                                        return;
                                    }
                                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                    Context hostContext = ((AnalyticsController) deepLinkStore.host).context;
                                    // Below API 34 (UPSIDE_DOWN_CAKE) a plain broadcast is sent.
                                    // From 34 on, AnalyticsUtils sends it with options built from
                                    // BroadcastOptions.makeBasic.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        hostContext.sendBroadcast(intent);
                                        return;
                                    }
                                    AnalyticsUtils.sendBroadcast(hostContext, intent, AnalyticsUtils.prepareOptions(BroadcastOptions.makeBasic()).toBundle());
                                    return;
                                }
                            }
                            AnalyticsController.ensureLoggerInitialized(analyticsLogger);
                            analyticsLogger.warning.logTriple("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                            return;
                        } catch (JSONException e) {
                            // Malformed JSON is logged as a parse error, and no event, save or
                            // broadcast happens.
                            AnalyticsController.ensureLoggerInitialized(analyticsLogger);
                            analyticsLogger.error.logException(e, "Failed to parse the Deferred Deep Link response. exception");
                            return;
                        }
                    }
                    AnalyticsController.ensureLoggerInitialized(analyticsLogger);
                    analyticsLogger.info.log("Deferred Deep Link response empty.");
                    return;
                }
                // Reached for any other status, such as 404 or 500, or when error is set even with
                // status 200. Both the code and the throwable are logged.
                AnalyticsLogger failureLogger = analyticsController.logger;
                AnalyticsController.ensureLoggerInitialized(failureLogger);
                failureLogger.warning.logPair("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(status), error);
                return;
            }
            default:
                ((ListenerRegistry) this.target).onResponse(url, status, error, body, headers);
                return;
        }
    }

    /**
     * Does the same as disableNetwork under the same lock, but turns the remote store's network
     * back on.
     */
    public final void enableNetwork() {
        com.google.firebase.firestore.t0_2 firestore = (com.google.firebase.firestore.t0_2) this.target;
        synchronized (firestore) {
            firestore.K();
            ((RemoteStoreHandle) firestore.b).setNetworkEnabled(true);
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu. After that the host's callback, if any, is
        // told about the menu that was passed in.
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterHost) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    /**
     * Writes a MutableDocument into one of three stored shapes, checked in the order no-document,
     * found, unknown. Each shape gets its key encoded by the Serializer target and its version
     * timestamp, and only found documents also copy their field map. A document in none of these
     * states is rejected through Checks.fail.
     */
    public final ProtoMaybeDocument encodeDocument(DocumentEntry documentEntry) {
        com.google.protobuf.j0_2 maybeDocumentBuilder = ProtoMaybeDocument.newBuilder();
        MutableDocument mutableDocument = (MutableDocument) documentEntry;
        boolean isNoDocument = mutableDocument.isNoDocument();
        DocumentKey documentKey = mutableDocument.key;
        if (isNoDocument) {
            com.google.protobuf.j0_2 noDocumentBuilder = ProtoNoDocument.newBuilder();
            String name = ((Serializer) this.target).encodeKey(documentKey);
            noDocumentBuilder.d();
            ProtoNoDocument.setName((ProtoNoDocument) noDocumentBuilder.b, name);
            Serializer serializer = (Serializer) this.target;
            Timestamp timestamp = mutableDocument.version.timestamp;
            serializer.getClass();
            com.google.protobuf.q2_2 readTime = Serializer.encodeVersion(timestamp);
            noDocumentBuilder.d();
            ProtoNoDocument.setReadTime((ProtoNoDocument) noDocumentBuilder.b, readTime);
            ProtoNoDocument protoNoDocument = (ProtoNoDocument) noDocumentBuilder.b();
            maybeDocumentBuilder.d();
            ProtoMaybeDocument.setNoDocument((ProtoMaybeDocument) maybeDocumentBuilder.b, protoNoDocument);
        } else if (mutableDocument.isFoundDocument()) {
            com.google.protobuf.j0_2 documentBuilder = ProtoDocument.newBuilder();
            String name = ((Serializer) this.target).encodeKey(documentKey);
            documentBuilder.d();
            ProtoDocument.setName((ProtoDocument) documentBuilder.b, name);
            Map fields = mutableDocument.data.toValue().getMapValue().getFieldsMap();
            documentBuilder.d();
            ProtoDocument.mutableFields((ProtoDocument) documentBuilder.b).putAll(fields);
            Timestamp timestamp = mutableDocument.version.timestamp;
            ((Serializer) this.target).getClass();
            com.google.protobuf.q2_2 updateTime = Serializer.encodeVersion(timestamp);
            documentBuilder.d();
            ProtoDocument.setUpdateTime((ProtoDocument) documentBuilder.b, updateTime);
            ProtoDocument protoDocument = (ProtoDocument) documentBuilder.b();
            maybeDocumentBuilder.d();
            ProtoMaybeDocument.setDocument((ProtoMaybeDocument) maybeDocumentBuilder.b, protoDocument);
        } else if (mutableDocument.documentType.equals(DocumentType.UNKNOWN_DOCUMENT)) {
            com.google.protobuf.j0_2 unknownBuilder = ProtoUnknownDocument.newBuilder();
            String name = ((Serializer) this.target).encodeKey(documentKey);
            unknownBuilder.d();
            ProtoUnknownDocument.setName((ProtoUnknownDocument) unknownBuilder.b, name);
            Serializer serializer = (Serializer) this.target;
            Timestamp timestamp = mutableDocument.version.timestamp;
            serializer.getClass();
            com.google.protobuf.q2_2 version = Serializer.encodeVersion(timestamp);
            unknownBuilder.d();
            ProtoUnknownDocument.setVersion((ProtoUnknownDocument) unknownBuilder.b, version);
            ProtoUnknownDocument protoUnknownDocument = (ProtoUnknownDocument) unknownBuilder.b();
            maybeDocumentBuilder.d();
            ProtoMaybeDocument.setUnknownDocument((ProtoMaybeDocument) maybeDocumentBuilder.b, protoUnknownDocument);
        } else {
            util.Checks.fail("Cannot encode invalid document %s", mutableDocument);
            throw null;
        }
        // The committed-mutations bit is true only for the HAS_COMMITTED_MUTATIONS flag.
        // decodeDocument restores that flag from the bit for found and missing documents.
        boolean equals = mutableDocument.flag.equals(DocumentFlag.HAS_COMMITTED_MUTATIONS);
        maybeDocumentBuilder.d();
        ProtoMaybeDocument.setHasCommittedMutations((ProtoMaybeDocument) maybeDocumentBuilder.b, equals);
        return (ProtoMaybeDocument) maybeDocumentBuilder.b();
    }

    /**
     * Stores a batch as its id, its local write time, its base writes and its writes. Each list is
     * encoded mutation by mutation through the Serializer target, in its original order.
     */
    public final ProtoBatch encodeBatch(MutationBatch mutationBatch) {
        com.google.protobuf.j0_2 batchBuilder = ProtoBatch.newBuilder();
        int batchId = mutationBatch.batchId;
        batchBuilder.d();
        ProtoBatch.setBatchId((ProtoBatch) batchBuilder.b, batchId);
        ((Serializer) this.target).getClass();
        com.google.protobuf.q2_2 localWriteTime = Serializer.encodeVersion(mutationBatch.localWriteTime);
        batchBuilder.d();
        ProtoBatch.setLocalWriteTime((ProtoBatch) batchBuilder.b, localWriteTime);
        for (Mutation mutation : (List<Mutation>) mutationBatch.baseMutations) {
            ProtoWrite write = ((Serializer) this.target).encodeMutation(mutation);
            batchBuilder.d();
            ProtoBatch.addBaseWrite((ProtoBatch) batchBuilder.b, write);
        }
        for (Mutation mutation2 : (List<Mutation>) mutationBatch.mutations) {
            ProtoWrite write2 = ((Serializer) this.target).encodeMutation(mutation2);
            batchBuilder.d();
            ProtoBatch.addWrite((ProtoBatch) batchBuilder.b, write2);
        }
        return (ProtoBatch) batchBuilder.b();
    }

    public final ProtoTargetData encodeTargetData(TargetData targetData) {
        QueryPurpose queryPurpose = QueryPurpose.LISTEN;
        // Only LISTEN targets can be stored, and decodeTargetData sets LISTEN on every target it
        // reads back.
        util.Checks.hardAssert("Only queries with purpose %s may be stored, got %s", queryPurpose.equals(targetData.purpose), queryPurpose, targetData.purpose);
        com.google.protobuf.j0_2 targetBuilder = ProtoTargetData.newBuilder();
        targetBuilder.d();
        ProtoTargetData.setTargetId((ProtoTargetData) targetBuilder.b, targetData.targetId);
        targetBuilder.d();
        ProtoTargetData.setSequenceNumber((ProtoTargetData) targetBuilder.b, targetData.sequenceNumber);
        ((Serializer) this.target).getClass();
        com.google.protobuf.q2_2 lastLimboFreeVersion = Serializer.encodeVersion(targetData.lastLimboFreeSnapshotVersion.timestamp);
        targetBuilder.d();
        ProtoTargetData.setLastLimboFreeSnapshotVersion((ProtoTargetData) targetBuilder.b, lastLimboFreeVersion);
        ((Serializer) this.target).getClass();
        com.google.protobuf.q2_2 snapshotVersion = Serializer.encodeVersion(targetData.snapshotVersion.timestamp);
        targetBuilder.d();
        ProtoTargetData.setSnapshotVersion((ProtoTargetData) targetBuilder.b, snapshotVersion);
        targetBuilder.d();
        ProtoTargetData.setResumeToken((ProtoTargetData) targetBuilder.b, targetData.resumeToken);
        Target queryTarget = targetData.target;
        // Document queries are stored as a documents target holding one resource name, built from
        // the database id and the path. All other targets go through encodeQueryTarget.
        if (queryTarget.isDocumentQuery()) {
            Serializer serializer = (Serializer) this.target;
            serializer.getClass();
            com.google.protobuf.j0_2 documentsBuilder = ProtoDocumentsTarget.newBuilder();
            String resourceName = Serializer.encodeResourceName(serializer.databaseId, queryTarget.path);
            documentsBuilder.d();
            ProtoDocumentsTarget.addDocument((ProtoDocumentsTarget) documentsBuilder.b, resourceName);
            ProtoDocumentsTarget protoDocumentsTarget = (ProtoDocumentsTarget) documentsBuilder.b();
            targetBuilder.d();
            ProtoTargetData.setDocuments((ProtoTargetData) targetBuilder.b, protoDocumentsTarget);
        } else {
            ProtoQueryTarget protoQueryTarget = ((Serializer) this.target).encodeQueryTarget(queryTarget);
            targetBuilder.d();
            ProtoTargetData.setQuery((ProtoTargetData) targetBuilder.b, protoQueryTarget);
        }
        return (ProtoTargetData) targetBuilder.b();
    }

    public HelperBase getFragmentHelper(int i) {
        return null;
    }

    /**
     * Wraps PackageManager with the arguments swapped so that flags come first. Target must be a
     * Context, and an unknown package throws NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    @Override
    public final boolean g(androidx.camera.core.impl.c_2 option) {
        return PigeonHelpers.containsOption(this, option);
    }

    /**
     * Uses the same argument order and the same failure as getApplicationInfo, but returns package
     * info.
     */
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Outside a binder transaction getCallingUid returns this process's own uid, so the app checks
     * itself through InstantAppChecker. For another caller, Oreo or later is needed to map the
     * calling uid to a package name and ask PackageManager.isInstantApp. A uid with no name, or an
     * older release, answers false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp((Context) this.target);
        }
        if (Versions.isAtLeastOreo()) {
            String nameForUid = ((Context) this.target).getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return ((Context) this.target).getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public boolean performAction(int i, int i4, Bundle bundle) {
        return false;
    }

    @Override
    public final void onResult(Object obj) {
        // Turns the map of permission to Boolean into the arrays that onRequestPermissionsResult
        // takes. Keys become the permissions, and values become grantResults by position: true as
        // PERMISSION_GRANTED (0), false as PERMISSION_DENIED (-1). For example, {camera=true,
        // mic=false} iterated in that order gives [0, -1]. A null value throws on unboxing.
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The oldest pending request is taken first, so results must arrive in the order the
        // requests were launched. With none pending, only a warning is logged.
        LaunchedFragment launchedFragment = ((FragmentHost) this.target).launchedFragments.pollFirst();
        if (launchedFragment == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            FragmentStore store = ((FragmentHost) this.target).store;
            String who = launchedFragment.who;
            // The fragment is found by its who string. If none matches, the result is dropped
            // after a warning.
            Fragment fragment = store.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(launchedFragment.requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final void l(com.google.firebase.firestore.k0_2 value) {
        // Forwards the value to the target returned by t(), which casts target on every call.
        t().l(value);
    }

    @Override
    public final Object m(androidx.camera.core.impl.c_2 option, androidx.camera.core.impl.d0_2 priority) {
        return PigeonHelpers.getOptionWithPriority(this, option, priority);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final androidx.camera.core.impl.e0_2 t() {
        return (androidx.camera.core.impl.e0_2) this.target;
    }

    @Override
    public final Object then(Task task) {
        // The continuation's behaviour follows type. Type 21 attaches the holder's setting to the
        // result or error, 22 runs the stored reCAPTCHA action once the client is ready, and every
        // other type builds an MfaEnrollment from the response.
        switch (this.type) {
            case 21:
                // With no setting on the holder, the incoming task is returned untouched, whether
                // it succeeded or failed.
                if (((ConfigHolder) this.target).setting != null) {
                    if (task.isSuccessful()) {
                        ConfigResult configResult = (ConfigResult) task.getResult();
                        ConfigPart configPart = configResult.part;
                        ConfigSetting configSetting = ((ConfigHolder) this.target).setting;
                        ConfigMeta configMeta = configResult.meta;
                        // A successful result is rebuilt with the same part and meta plus the
                        // holder's setting.
                        task = Tasks.forResult(new ConfigResult(configPart, configMeta, configSetting));
                    } else {
                        Exception exception = task.getException();
                        // Only ConfigException failures get the setting attached; other exceptions
                        // pass through as they are.
                        if (exception instanceof ConfigException) {
                            ((ConfigException) exception).setting = ((ConfigHolder) this.target).setting;
                        }
                        task = Tasks.forException(exception);
                    }
                }
                return task;
            case 22:
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
                }
                Exception failure = task.getException();
                ErrorReporter.checkNotNull(failure);
                // A config-fetch failure becomes a successful result, while any other error
                // propagates.
                if (failure instanceof RecaptchaConfigException) {
                    // The info line is written only when the RecaptchaHandler tag is loggable at
                    // INFO level.
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + failure.getMessage());
                    }
                    return Tasks.forResult("");
                }
                return Tasks.forException(failure);
            default:
                // A failed task passes its exception through unchanged.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    ErrorReporter.checkNotNull(exception);
                    return Tasks.forException(exception);
                }
                zzahs response = (zzahs) task.getResult();
                // Only the enrollment response class is accepted. Any other result class throws
                // IllegalArgumentException naming that class.
                if (response instanceof zzahy) {
                    zzahy enrollmentResponse = (zzahy) response;
                    // Three string values are checked to be non-empty before building. The two
                    // ints and the long are passed through unchecked, together with the
                    // FirebaseAuth target.
                    String secret = enrollmentResponse.zzf();
                    ErrorReporter.checkNotEmpty(secret);
                    String algorithm = enrollmentResponse.zze();
                    ErrorReporter.checkNotEmpty(algorithm);
                    int codeLength = enrollmentResponse.zzc();
                    int interval = enrollmentResponse.zzb();
                    long deadline = enrollmentResponse.zzd();
                    String sessionInfo = enrollmentResponse.zza();
                    ErrorReporter.checkNotEmpty(sessionInfo);
                    return Tasks.forResult(new MfaEnrollment(secret, algorithm, codeLength, interval, deadline, sessionInfo, (FirebaseAuth) this.target));
                }
                throw new IllegalArgumentException(io.flutter.plugins.firebase.auth.l_2.d("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", response.getClass().getName(), "."));
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Runs under the session's lock, and the helper's delegate is stopped first in every case.
        // A session still OPENING, or already CLOSED or RELEASING, is then logged and released
        // unless the failure is a CancellationException. Other states are left as they are.
        synchronized (((CaptureSession) this.target).lock) {
            ((SessionHelper) ((CaptureSession) this.target).helper.delegate).stop();
            switch (((CaptureSession) this.target).state) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    if (!(th instanceof CancellationException)) {
                        Logger.logError("CaptureSession", "Opening session with fail " + ((CaptureSession) this.target).state, th);
                        ((CaptureSession) this.target).releaseSession();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Expects an ItemState and reports the item's index field, not a count.
     */
    @Override
    public final int getSize(Object obj) {
        return ((ItemState) obj).index;
    }

    /**
     * Reads the selected flag of the ItemState passed in.
     */
    @Override
    public final boolean isSelected(Object obj) {
        return ((ItemState) obj).selected;
    }
}
