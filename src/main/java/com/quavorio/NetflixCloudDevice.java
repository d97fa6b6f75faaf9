/*
 * Keeps save-game slots on local storage for each named session under the current profile, and
 * reports results to native code through two native callbacks. A profile id opens a private
 * directory and a SharedPreferences file for each session, which hold the file data and the slot
 * list. Writes and synchronous reads return their result directly, while readFile and getMetaData
 * queue an event that update() later dispatches. The cloud-style queries answer fixed values:
 * available is true, progress is 1.0 and the upload state is NotUploaded. Only the pending-event
 * queue is locked; sessions and their slots carry no locking.
 */
package com.quavorio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class NetflixCloudDevice  {

    private Activity activity;

    public NetflixCloudDevice(Activity _activity) {
        activity = _activity;
    }

    /**
     * Post-incremented in createSession, so the first session gets id 0; ids are never reused,
     * even after deleteSession.
     */
    private int sessionCounter = 0;
    private Vector<Session2> sessions = new Vector<Session2>();
    /**
     * Empty means no profile: sessions then have no directory or preferences, and findFile returns
     * null, so reads and writes fail.
     */
    private String profileId = "";
    private boolean meteredConnectionAllowed = false;

    /**
     * Native code receives these as ordinals (Uploaded 0, NotUploaded 1, Uploading 2), so
     * reordering the constants changes the values it sees.
     */
    static enum UploadState {
        Uploaded,
        NotUploaded,
        Uploading,
    }

    /**
     * Passed to native code as ordinals (None 0, Failed 1, Conflict 2, Quota 3), so the
     * declaration order is part of the contract.
     */
    static enum Result2 {
        None,
        Failed,
        Conflict,
        Quota,
    }

    /**
     * dir and prefs stay null until a non-empty profile id is set; every slot operation depends on
     * them.
     */
    private class Session2 {
        private ArrayList<SaveFile> files;
        private String name;
        private String profileId;
        private int sessionId;
        private File dir;
        private SharedPreferences prefs;

        Session2(String name, int sessionId) {
            this.dir = null;
            this.prefs = null;
            this.name = name;
            this.sessionId = sessionId;
            this.files = new ArrayList<SaveFile>();
            this.profileId = "";
        }

        /**
         * Searches by exact name in list order; with no profile it returns null even when
         * addIfNotFound is true. A new slot starts with uploaded false, so saveSlots does not
         * persist it until a write succeeds.
         */
        private SaveFile findFile(String fileName, boolean addIfNotFound)
        {
            SaveFile f;
            if (!this.profileId.isEmpty()) {
                Iterator<SaveFile> sf_iterator = this.files.iterator();
                while (sf_iterator.hasNext()) {
                    f = sf_iterator.next();
                    if (f.fileName.equals(fileName)) {
                        return f;
                    }
                }
                if (addIfNotFound) {
                    SaveFile saveFile = new SaveFile(fileName, this);
                    this.files.add(saveFile);
                    return saveFile;
                }
            }
            return null;
        }

        /**
         * Reads numSlots, then keys slotNfileName and slotNdescription for N from 0 up; with
         * numSlots 2 it reads slot0 and slot1. Empty names are skipped, the list is cleared first
         * so reloading cannot duplicate entries, and an exception stops the loop while keeping the
         * slots already read.
         */
        private void loadSlots()
        {
            int content;
            int slots = this.prefs.getInt("numSlots", 0);
            this.files.clear();
            for (content = 0; content < slots; ++content) {
                try {
                    String filename = this.prefs.getString("slot" + content + "fileName", "");
                    if (!filename.isEmpty()) {
                        SaveFile saveFile = new SaveFile(filename, this);
                        saveFile.uploaded = true;
                        saveFile.description = this.prefs.getString("slot" + content + "description", "");
                        this.files.add(saveFile);
                    }
                } catch (Exception e) {
                    Log.e("NetflixCloudDevice", e.getMessage());
                    break;
                }
            }
        }

        /**
         * Needs prefs to be set. Clearing the editor first removes keys left by a longer earlier
         * list, and only uploaded slots are written, with indexes compacted: files A (uploaded), B
         * (not), C (uploaded) give slot0 A, slot1 C and numSlots 2. apply updates memory at once
         * and writes to disk asynchronously.
         */
        private void saveSlots()
        {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.clear();
            int index = 0;
            Iterator<SaveFile> iterator = this.files.iterator();
            while (iterator.hasNext()) {
                SaveFile file = iterator.next();
                if (file.uploaded) {
                    edit.putString("slot"+index+"fileName", file.fileName);
                    edit.putString("slot"+index+"description", file.description);
                    ++index;
                }
            }
            edit.putInt("numSlots", index);
            edit.apply();
        }

        /**
         * Saves the old profile's slots before switching, so they survive. Mode 0 is private
         * storage; the directory and preference names are built from the session name and the
         * profile id, so each pair gets its own storage.
         */
        private void setProfileId(String profileId)
        {
            if (!this.profileId.isEmpty()) {
                saveSlots();
            }
            this.profileId = profileId;
            if (!profileId.isEmpty()) {
                this.dir = NetflixCloudDevice.this.activity.getDir(name+"_"+profileId, 0);
                this.prefs = NetflixCloudDevice.this.activity.getSharedPreferences("CloudDevice_Session_LocalMetaData_" + name + "_" + profileId, 0);
                loadSlots();
                return;
            }
            this.files.clear();
            this.dir = null;
            this.prefs = null;
        }
    }

    private class SaveFile {
        private String fileName;
        private String description;
        private boolean uploaded;
        private File file;

        /**
         * The path is fixed here from the session directory, so findFile must only create slots
         * once a profile has set that directory.
         */
        private SaveFile(String fileName, Session2 session) {
            this.fileName = fileName;
            this.uploaded = false;
            this.description = "";
            this.file = new File(session.dir, fileName);
        }

        /**
         * The result of delete is ignored, so a file that cannot be removed stays on disk while
         * the slot is reset.
         */
        private void deleteLocal()
        {
            this.uploaded = false;
            this.description = "";
            this.file.delete();
        }

        private String getDescription()
        {
            return this.description;
        }

        /**
         * Returns NotUploaded regardless of the uploaded flag, so getUploadState always reports
         * NotUploaded.
         */
        private UploadState getUploadState2() { return UploadState.NotUploaded;}

        /**
         * Returns null when the slot was never written or the file is gone, and an empty array for
         * a zero-length file. The loop is needed because read may return fewer bytes than asked; a
         * non-positive read before the buffer is full gives null.
         */
        private byte[] readLocalData() {
            if (!this.uploaded) {
                return null;
            }
            if (!this.file.exists()) {
                Log.e("NetflixCloudDevice", "readLocalFile(): savegame file doesn't exist.");
                return null;
            } else {
                int bufSize = (int) this.file.length();
                byte[] cloudFileData = new byte[bufSize];
                try {
                    FileInputStream is = new FileInputStream(this.file);
                    for (int pos = 0; pos < bufSize; ) {
                        int readBytes = is.read(cloudFileData, pos, bufSize - pos);
                        if (readBytes > 0) {
                            pos += readBytes;
                        } else {
                            Log.e("NetflixCloudDevice", "readLocalFile(): failed with non-positive read size");
                            is.close();
                            return null;
                        }
                    }
                    is.close();
                    return cloudFileData;
                } catch (IOException e) {
                    Log.e("NetflixCloudDevice", "readLocalFile(): failed, status " + e.getMessage());
                    return null;
                }
            }
        }

        /**
         * FileOutputStream creates or truncates the file; null data writes an empty file. If size
         * exceeds data.length, write throws and the method returns false. The slot is marked only
         * after close succeeds.
         */
        private boolean writeLocalData2(String desc, byte[] data, int size)
        {
            try {
                FileOutputStream fileStream = new FileOutputStream(this.file);
                if (null == data) {
                    fileStream.write(new byte[0]);
                } else {
                    fileStream.write(data, 0, size);
                }

                fileStream.close();
                markUploaded(desc);
                return true;
            } catch (Exception e) {
                Log.v("NetflixCloudDevice", "writeLocalData(): can't write local cloud file.");
                return false;
            }
        }

        /**
         * Here uploaded only means the data is stored locally and its slot will be persisted by
         * saveSlots.
         */
        private void markUploaded(String desc) {
            if (!this.uploaded) {
                this.uploaded = true;
            }
            this.uploaded = true;
            this.description = desc;
        }
    }

    /**
     * A result held back until update() dispatches it, so native callbacks run on the thread that
     * calls update.
     */
    private static abstract class Event2 {
        abstract void dispatch(NetflixCloudDevice device);
    }

    @Keep
    public void allowMeteredConnection(boolean allow)
    {
        this.meteredConnectionAllowed = allow;
    }

    @Keep
    public void cancelOperation(int handle)
    {
    }

    @Keep
    public int createSession(String name)
    {
        // A new session adopts the current profile, so its saved slots load immediately.
        Session2 session = new Session2(name, this.sessionCounter++);
        if (!this.profileId.isEmpty()) {
            session.setProfileId(this.profileId);
        }
        this.sessions.add(session);
        return session.sessionId;
    }

    @Keep
    public boolean deleteSession(int session_id)
    {
        for (int i = 0; i < this.sessions.size(); ++i) {
            Session2 session = this.sessions.get(i);
            if (session.sessionId == session_id) {
                this.sessions.removeElementAt(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Each session saves its old slots before switching, so changing the profile never loses
     * written slots.
     */
    void setProfileId(String profileId) {
        this.profileId = profileId;
        Iterator<Session2> iter = this.sessions.iterator();
        while (iter.hasNext()) {
            Session2 sess = iter.next();
            sess.setProfileId(profileId);
        }
    }

    private static class GetMetaDataEvent extends Event2 {
        int requestId;
        Result2 result;
        Session2 session;

        private GetMetaDataEvent(Session2 s, int requestId, Result2 result) {
            this.session = s;
            this.requestId = requestId;
            this.result = result;
        }

        @Override
        void dispatch(NetflixCloudDevice device) {
            // The file list is read at dispatch, not at queue time, so writes made between the
            // request and update() show up in the callback.
            if (device.sessions.contains(this.session)) {
                int fileCount = this.session.files.size();
                String[] fileNames = new String[fileCount];
                String[] fileDescs = new String[fileCount];
                String[] fileExts = new String[fileCount];
                boolean[] fileExts2 = new boolean[fileCount];
                int i = 0;
                while (i < fileCount) {
                    SaveFile saveFile = this.session.files.get(i);
                    fileNames[i] = saveFile.fileName;
                    fileDescs[i] = saveFile.getDescription();
                    // Every file gets a null third entry and false in the fourth array; the native
                    // callback names these parameters lastModified and uploaded.
                    fileExts[i] = null;
                    fileExts2[i] = false;
                    i++;
                }
                device.nativeCallbackGetMetaData(fileNames, fileDescs, fileExts, fileExts2, result.ordinal(), requestId);
                return;
            }
            Log.e("NetflixCloudDevice", "GetMetaDataFinishedEvent with deleted session");
        }
    }

    @Keep
    boolean getMetaData(int pSession, int handle) {
        Session2 session2 = findSession(pSession);
        if (session2 == null) {
            Log.e("NetflixCloudDevice", "getMetaData() Session doesn't exist");
            return false;
        }
        queueEvent(new GetMetaDataEvent(session2, handle, Result2.None));
        return true;
    }

    @Keep
    public float getProgress(int handle)
    {
        return 1.0f;
    }

    @Keep
    public int getUploadState(String filename, int session)
    {
        SaveFile file;

        Session2 sess = findSession(session);
        if (sess == null) {
            Log.e("NetflixCloudDevice", "getUploadState() Session not exist");
            return UploadState.NotUploaded.ordinal();
        }
        file = sess.findFile(filename, false);
        if (file == null) {
            Log.e("NetflixCloudDevice", "getUploadState() file not found. Filename: " + filename);
            return UploadState.NotUploaded.ordinal();
        }
        return file.getUploadState2().ordinal();
    }

    @Keep
    public boolean isCloudAvailable()
    {
        return true;
    }


    private static class ReadFileEvent extends Event2 {
        byte[] data;
        String description;
        String extraInfo;
        String fileName;
        boolean overwrite;
        int requestId;
        Result2 result;
        Session2 session;

        private ReadFileEvent(Session2 session2, int requestId, String filename, String desc, byte[] data, String extraInfo, boolean overwrite, Result2 result) {
            this.session = session2;
            this.requestId = requestId;
            this.fileName = filename;
            this.description = desc;
            this.extraInfo = extraInfo;
            this.overwrite = overwrite;
            this.data = data;
            this.result = result;
        }

        @Override
        void dispatch(NetflixCloudDevice device) {
            if (device.sessions.contains(this.session)) {
                device.nativeCallbackOnReadFileFinished(this.fileName, this.description, this.extraInfo, this.overwrite, this.data, this.result.ordinal(), this.requestId);
                return;
            }
            Log.e("NetflixCloudDevice", "ReadFileFinishedEvent with deleted session");
        }
    }

    @Keep
    public void readFile(String fileName, int session, int handle) {
        Session2 session2 = findSession(session);
        if (session2 == null) {
            Log.e("NetflixCloudDevice", "readFile() Session doesn't exist");
            return;
        }
        SaveFile file = session2.findFile(fileName, false);
        if (file == null) {
            Log.e("NetflixCloudDevice", "readFile() file not found. Filename: " + fileName);
            return;
        }
        byte[] cloudFileData = file.readLocalData();
        if (null == cloudFileData) {
            queueEvent(new ReadFileEvent(session2, handle, fileName, null, null, null, false, Result2.Failed));
        } else {
            queueEvent(new ReadFileEvent(session2, handle, fileName, file.description, cloudFileData, null, false, Result2.None));
        }
    }

    @Keep
    public String readLocalFile(String fileName, int session, byte[][] data_arr, int[] result_arr) {
        Session2 sess = findSession(session);
        if (sess == null) {
            Log.e("NetflixCloudDevice", "readLocalFile(), session not exist");
            result_arr[0] = Result2.Failed.ordinal();
            return "";
        }
        SaveFile file = sess.findFile(fileName, false);
        if (file == null) {
            Log.e("NetflixCloudDevice", "readLocalFile() file not found. Filename: " + fileName);
            result_arr[0] = Result2.Failed.ordinal();
            return "";
        }
        byte[] data = file.readLocalData();
        if (data == null) {
            Log.e("NetflixCloudDevice", "readLocalFile(): can't read local data. Filename: " + fileName);
            result_arr[0] = Result2.Failed.ordinal();
            return "";
        }
        data_arr[0] = data;
        result_arr[0] = Result2.None.ordinal();
        return file.getDescription();
    }

    @Keep
    public int resolveFileWithLocal(String fileName, int session) {
        Session2 session2 = findSession(session);
        if (session2 == null) {
            Log.e("NetflixCloudDevice", "Session not exist");
            return Result2.Failed.ordinal();
        }
        session2.saveSlots();
        return Result2.None.ordinal();
    }

    @Keep
    public String resolveFileWithRemote(String fileName, int session, int[] result_arr)
    {
        Session2 session2 = findSession(session);
        if (session2 == null) {
            Log.e("NetflixCloudDevice", "Session not exist");
            result_arr[0] = Result2.Failed.ordinal();
            return "";
        }
        SaveFile file = session2.findFile(fileName, false);
        if (file == null) {
            Log.e("NetflixCloudDevice", "resolveFileWithRemote() file not found. Filename: " + fileName);
            result_arr[0] = Result2.Failed.ordinal();
            return "";
        }
        session2.saveSlots();
        result_arr[0] = Result2.None.ordinal();
        return file.description;
    }

    @Keep
    public boolean update(float dt) {
        Event2 event = pollPendingEvent();
        if (event != null) {
            event.dispatch(this);
        }
        return true;
    }

    @Keep
    public int writeFile(String filename, String desc, byte[] data, int dataSize, int session) {
        Session2 session2 = findSession(session);
        if (session2 == null) {
            Log.e("NetflixCloudDevice", "Session not exist");
            return Result2.Failed.ordinal();
        }
        SaveFile file = session2.findFile(filename, true);
        if (file == null) {
            Log.e("NetflixCloudDevice", "writeFile() no profile set. Filename: " + filename);
            return Result2.Failed.ordinal();
        }
        if (!file.writeLocalData2(desc, data, dataSize)) {
            if (!file.uploaded) {
                file.deleteLocal();
                session2.files.remove(file);
            }
            return Result2.Failed.ordinal();
        }
        session2.saveSlots();
        return Result2.None.ordinal();
    }

    native void nativeCallbackGetMetaData(String[] fileNames, String[] fileInfo, String[] lastModified, boolean[] uploaded, int result, int requestId);
    native void nativeCallbackOnReadFileFinished(String filename, String description, String extraInfo, boolean overwrite, byte[] data, int result, int requestId);

    /**
     * Guarded by its own monitor, because polling checks for emptiness and then removes, which
     * must happen as one step.
     */
    private final Vector<Event2> pendingEvents = new Vector<Event2>();

    private void queueEvent(Event2 event) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(event);
        }
    }

    /**
     * Returns null when empty; otherwise it removes and returns the oldest event, so dispatch
     * follows queueing order.
     */
    private Event2 pollPendingEvent() {
        Event2 pendingEvent;
        synchronized (this.pendingEvents) {
            if (this.pendingEvents.isEmpty()) {
                pendingEvent = null;
            } else {
                pendingEvent = this.pendingEvents.firstElement();
                this.pendingEvents.remove(0);
            }
        }
        return pendingEvent;
    }

    /**
     * Linear search in creation order; returns null for an unknown id.
     */
    private Session2 findSession(int sessionId) {
        for (int i = 0; i < this.sessions.size(); i++) {
            Session2 sesh = this.sessions.get(i);
            if (sesh.sessionId == sessionId) {
                return sesh;
            }
        }
        return null;
    }

}
