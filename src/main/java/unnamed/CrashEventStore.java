/*
 * Stores crash session events as JSON files inside per-session directories and caps how many each
 * session keeps, using maxEvents from the current settings. persistEvent encodes an event, names
 * its file from a counter shared by all sessions of this instance, writes it and then deletes
 * surplus files. getAllFiles and listSessionIds give ordered views of the stored reports and
 * session directories.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {

  public static final int MAX_EVENTS = 15;

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final EventJsonTransform EVENT_TRANSFORM = new EventJsonTransform();

  public static final ReportFileComparator FILE_COMPARATOR = ReportFileComparator.INSTANCE;
  public static final ReportFileFilter FILE_FILTER = ReportFileFilter.INSTANCE;

  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public final ReportFileStore fileStore;
  public final SettingsProvider settings;

  public CrashEventStore(ReportFileStore fileStore, SettingsProvider settings) {
    this.fileStore = fileStore;
    this.settings = settings;
  }

  /**
   * Reads the whole file in 8 KB chunks into memory and decodes it as UTF-8; the stream is closed
   * even on failure.
   */
  public static String readFile(File f) throws IOException {
    final byte[] bytes = new byte[8192];
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();

    try (final FileInputStream fin = new FileInputStream(f)) {
      int n;
      while ((n = fin.read(bytes)) > 0) {
        baos.write(bytes, 0, n);
      }

      return new String(baos.toByteArray(), UTF_8);
    }
  }

  public static void writeFile(File file, String data) throws IOException {
    try (final OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
      fout.write(data);
    }
  }

  public void deleteFiles(List<File> files) {
    for (File f : files) {
      f.delete();
    }
  }

  public List<File> getAllFiles() {
    final List<File> allFiles = new ArrayList<>();

    // Regular and priority reports are sorted together, and native reports are sorted separately
    // and appended after them, so native reports always come last.
    allFiles.addAll(fileStore.listReports());
    allFiles.addAll(fileStore.listPriorityReports());

    Collections.sort(allFiles, FILE_COMPARATOR);

    final List<File> nativeFiles = fileStore.listNativeReports();
    Collections.sort(nativeFiles, FILE_COMPARATOR);
    allFiles.addAll(nativeFiles);

    return allFiles;
  }

  /**
   * Lists the session IDs in descending order.
   */
  public SortedSet<String> listSessionIds() {
    // Directory names are ordered as strings, highest first.
    return new TreeSet(ReportFileStore.toList(fileStore.sessionsDir.list())).descendingSet();
  }

  public void persistEvent(CrashReport.Session.SessionEvent event, String sessionId, boolean isFatal) {
    int maxEventsKept = ((SettingsController) settings).getSettings().sessionData.maxEvents;

    final EventEncoder encoder = EventJsonTransform.ENCODER;
    final StringWriter writer = new StringWriter();
    try {
      encoder.encode(event, writer);
    } catch (IOException e) {
    }
    final String eventString = writer.toString();

    // Zero-padded ten-digit event number; fatal events get a trailing underscore.
    final int eventNumber = eventCounter.getAndIncrement();
    // The counter starts at 0 for each store, so the eighth event written, if fatal, is named
    // event0000000007_. The padding keeps string order equal to number order.
    final String eventFileName =
        "event"
            + String.format(Locale.US, "%010d", eventNumber)
            + (isFatal ? "_" : "");

    // A failed write is only logged, and trimming still runs afterwards.
    try {
      writeFile(fileStore.getSessionFile(sessionId, eventFileName), eventString);
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
    }

    // Trim excess events
    final List<File> eventFiles =
        ReportFileStore.toList(fileStore.getSessionDir(sessionId).listFiles(EventFileFilter.INSTANCE));
    // After sorting with EventFileComparator, files are deleted from the front until at most
    // maxEvents remain; with a limit of 8 and 10 files, the first two in sorted order go.
    Collections.sort(
        eventFiles,
        EventFileComparator.INSTANCE);
    int numEvents = eventFiles.size();
    for (File toDelete : eventFiles) {
      if (numEvents > maxEventsKept) {
        ReportFileStore.deleteFile(toDelete);
        numEvents--;
      } else {
        break;
      }
    }
  }
}
