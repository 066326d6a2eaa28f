/*
 * Holds one process-wide singleton with the in-memory song list. The playback service reads that
 * list as its playlist, and setMusicPath and deleteMusic add to it and remove from it without
 * duplicates.
 */
package com.live.jk.home.music.controller.helper;

import android.util.Log;

import com.live.jk.home.entity.SongBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SaveMusicHelper {


    /**
     * The instance is created when this holder class first loads, at the first getInstans call.
     */
    public static class SaveMuicHelp {

        public static SaveMusicHelper SAVEMUISC= new SaveMusicHelper();
    }

    public static SaveMusicHelper getInstans(){

        return SaveMuicHelp.SAVEMUISC;
    }

   /**
    * Neither setMusicPath nor deleteMusic changes this set; deleteMusic only checks it for null.
    */
   Set<SongBean> set= new LinkedHashSet();

   List<SongBean> list=new ArrayList();

    public Set<SongBean> getSet() {
        return set;
    }

    public void setSet(Set<SongBean> set) {
        this.set = set;
    }

    public List<SongBean> getList() {
        return list;
    }

    public void setList(List<SongBean> list) {
        this.list = list;
    }

    public void setMusicPath(SongBean path) {

        Log.d("setMusicPath()",path+"=path");

        // Duplicate detection relies on SongBean's equals, so adding the same song twice keeps a
        // single entry.
        if(!list.contains(path)) {
            list.add(path);
        }

    }

    /**
     * Removal happens only while set is non-null, and the repeated remove calls stop having any
     * effect once the song is gone.
     */
    public void deleteMusic(SongBean path) {

        if(set!=null) {
            for (int i = 0; i < list.size(); i++) {
                if(list.contains(path)) {
                    list.remove(path);
                }
            }
        }


    }

}
