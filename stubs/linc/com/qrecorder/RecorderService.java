package linc.com.qrecorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stand-in for the QRecorder library's capture service, which no registry serves: capturing the
// phone's own playback (MediaProjection) is the device's work and is not rebuilt here.
public class RecorderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
