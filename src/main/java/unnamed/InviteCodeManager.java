/*
 * Keeps the invite code and source from install data in one process-wide instance, returning a
 * fixed agent code whenever no non-empty code has been stored.
 */
package unnamed;

import android.text.TextUtils;

import com.live.jk.net.response.OpenInstallData;

public class InviteCodeManager {

    private static volatile InviteCodeManager instance = null;

    private String inviteCode;
    private String source;

    public static InviteCodeManager getInstance() {
        if (instance == null) {
            synchronized (InviteCodeManager.class) {
                instance = new InviteCodeManager();
            }
        }
        return instance;
    }

    private InviteCodeManager(){

    }

    public void saveOpenInstallData(OpenInstallData data) {
        if (data == null) {
            return;
        }

        // An empty or missing invite code keeps the earlier one, while source is overwritten even
        // with null.
        String inviteCode = data.getInvite_code();
        if (!TextUtils.isEmpty(inviteCode)) {
            this.inviteCode = inviteCode;
        }
        this.source = data.getFrom();
    }


    public String getInviteCode() {
        if (TextUtils.isEmpty(inviteCode)) {
            // The fallback is stored, so it is kept until a later save brings a non-empty code.
            inviteCode = "agent.0003";
        }

        return inviteCode;
    }
}
