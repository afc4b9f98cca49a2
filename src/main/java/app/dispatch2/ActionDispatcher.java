/*
 * Routes one integer, fixed at construction, to a behaviour under each of four callback
 * interfaces, so one class answers for many small cases. The same kind value is read by process,
 * transform and createComponents. Nothing checks that a kind belongs to the interface being
 * called, so an unlisted kind silently takes that method's default branch. Instances hold no other
 * state and do not change after construction.
 */
package app.dispatch2;

import android.util.Log;

import callbacks.DialogListener;

import checks.NullChecks;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentCreator;

import entries.Entry;
import entries.EntryAction;
import entries.EntryHandler;

import java.nio.charset.Charset;
import java.util.List;

import placeholders.EmptyVoid;

import reports.Report;

import sending.ReportSender;

import sessiondata.SessionPayload;
import sessiondata.SessionPayloads;

import support.CaptureFinish;
import support.CaptureStep;
import support.PermissionDialogBinding;

import text.TextCharsets;

import transforms.Transform;

public final class ActionDispatcher implements ComponentCreator, Transform, DialogListener, EntryAction {
    public final int kind;

    public ActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void process(EntryHandler request, Entry entry) {
        // Kinds 20 to 22 forward the entry and 23 starts. Any other kind ends in onStopped, which
        // takes no entry, including a kind meant for transform.
        switch (kind) {
            case 20:
                request.onAdded(entry);
                return;
            case 21:
                request.onRemoved(entry);
                return;
            case 22:
                request.onUpdated(entry);
                return;
            case 23:
                request.onStarted();
                return;
            default:
                request.onStopped();
                return;
        }
    }

    @Override
    public Object transform(Object obj) {
        // Case 6 turns a session payload into text and then into bytes in TextCharsets.DEFAULT,
        // and each null check runs before the next step uses the value. The default label sits
        // before 14, 16 and 17, but its position does not matter: those kinds still reach their
        // own cases.
        switch (kind) {
            case 6:
                SessionPayload sessionEvent = (SessionPayload) obj;
                String encodedSessionEvent = SessionPayloads.ENCODER.serialize(sessionEvent);
                NullChecks.checkNotNullValue("encode(...)", encodedSessionEvent);
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                byte[] bytes = encodedSessionEvent.getBytes(TextCharsets.DEFAULT);
                NullChecks.checkNotNullValue("getBytes(...)", bytes);
                return bytes;
            case 10:
                Report report = (Report) obj;
                // fails fast when the shared sender is missing
                ReportSender.instance.getClass();
                // Unlike case 6, the report's bytes use an explicit UTF-8 charset.
                return ReportJson.ENCODER.serialize(report).getBytes(Charset.forName("UTF-8"));
            case 11:
                return Boolean.TRUE;
            case 12:
                return null;
            default:
                return EmptyVoid.VALUE;
            case 14:
                // True when at least one element equals Boolean.TRUE; an empty list gives false.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 16:
                int stepFlags = CaptureStep.flags;
                return Boolean.FALSE;
            case 17:
                int finishFlags = CaptureFinish.flags;
                return Boolean.FALSE;
        }
    }

    @Override
    public Object createComponents(PermissionDialogBinding container) {
        // Kinds 8 and 9 go to the sessions registrar, and 25 and 26 to the transport one. Any
        // other kind lands in TransportRegistrar.a.
        switch (kind) {
            case 8:
                return FirebaseSessionsRegistrar.b(container);
            case 9:
                return FirebaseSessionsRegistrar.a(container);
            case 25:
                return TransportRegistrar.c(container);
            case 26:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Stores only the kind; the second argument is discarded.
     */
    public ActionDispatcher(int i, Object ignored) {
        this.kind = i;
    }
}
