/*
 * Builds a list of local songs from the device media store. loadSongs reads every audio row sorted
 * by title key, copies each file into the app's files directory, and keeps rows over 800000 bytes
 * as SongBean entries in songs. Row values pass through static fields, so currentSong still holds
 * the last row read after the loop ends. cachedSongs is a separate list that callers set and read.
 * formatDuration turns milliseconds into minutes and seconds, and copyFile does the per-row copy.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.live.jk.App;
import com.live.jk.home.entity.SongBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalMusicLoader {
    private static long id;
    private static String fileName;
    private static String artist;
    private static String filePath;
    private static int duration;
    private static long size;
    private static long albumId;
    public static SongBean currentSong;
    public static List<SongBean> songs;
    public static List<SongBean> cachedSongs = new ArrayList<>();

    public static List<SongBean> getSongs() {
        return songs;
    }


    public static List<SongBean> getCachedSongs() {
        return cachedSongs;
    }

    public static void setCachedSongs(List<SongBean> cachedSongs) {
        LocalMusicLoader.cachedSongs = cachedSongs;
    }

    /**
     * 查询本地歌曲信息
     * @param context
     */
    public static List<SongBean> loadSongs(Context context) {
        // A new list replaces songs on each call, so getSongs returns null until the first load.
        songs = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.Audio.AudioColumns.TITLE_KEY;
        // A null projection returns all columns. If the cursor is null, the loop is skipped and an
        // empty list is returned.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                null, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                currentSong = new SongBean();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from
                // the result.
                fileName = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                // The copy is named after the media-store id and the display name, so each row
                // has its own target path.
                String newPath = App.getAppContext().getFilesDir().getPath() + "/" + id + "_" + fileName;
                // Every row is copied, including rows that the size check later drops.
                boolean isCopySuc = copyFile(filePath, newPath); // 把文件复制到指定路径
                if (isCopySuc) {//复制成功
                    Log.d("getMusic()", isCopySuc + " =  copyFile");
                    // On success the song points at the private copy; on failure it keeps the
                    // media-store path.
                    filePath = newPath;
                } else {//复制不成功
                    Log.d("getMusic()", isCopySuc + " =  copyFile");
                }
                currentSong.setSinger(artist);
                currentSong.setPath(filePath);
                currentSong.setDuration(duration);
                currentSong.setSize(size);
                currentSong.setId(id);
                currentSong.setAlbumId(albumId);
                Log.d("getMusic()", newPath + " =  newPath");
                Log.d("getMusic()", filePath + " = LocalMusicUtils.path");
                Log.d("getMusic()", fileName + "=name");
                // 只保留大于一定大小的文件
                if (size > 800000L) {

                    // A display name like Artist-Title.mp3 gives singer Artist and name Title.mp3,
                    // overriding the media-store artist. For A-B-C.mp3, only B becomes the name.
                    if (fileName.contains("-")) {
                        String[] str = fileName.split("-");
                        artist = str[0];
                        currentSong.setSinger(artist);
                        fileName = str[1];
                        currentSong.setName(fileName);
                    } else {
                        currentSong.setName(fileName);
                    }
                    songs.add(currentSong);

                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    /**
     * 格式化时间 毫秒转换成*:**
     */
    public static String formatDuration(int time) {
        // Integer division drops leftover milliseconds: 125999 becomes 125 s, giving 2:05. Minutes
        // are neither padded nor capped, so 3600000 gives 60:00.
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        if (second < 10) {
            return minute+":"+ "0" +second;
        }else{
            return minute+":"+second;
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String  原文件路径 如：/sdcard/data/data/Music/aaa.wav
     * @param newPath String  复制后路径 如：/sdcard/data/data/Music/bbb.wav
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldFile = new File(oldPath);
            // A missing source returns false without throwing.
            if (oldFile.exists()) { // 文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    // Copies in 1444-byte chunks and prints the running byte total after each
                    // read.
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; // 字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                    inStream.close();
                    fs.close();
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as the target failing to open, ends here with false; bytes
            // already written stay in the target file.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
