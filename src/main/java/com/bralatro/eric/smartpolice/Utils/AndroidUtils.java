/*
 * Static helpers for screen width, package presence, connectivity, formatting server timestamps,
 * and validating phone and ID numbers. IDCardValidate runs its checks in order (length,
 * characters, area code, birth date, then the 18-digit checksum) and returns the first failing
 * reason. No helper keeps any state.
 */
package com.bralatro.eric.smartpolice.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AndroidUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否安装了该包名的应用
     */
    public static boolean packageIsInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both report false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 服务端时间（秒）转为 yyyy-MM-dd HH:mm
     */
    public static String convertToTime(String seconds) {
        // Seconds are scaled to milliseconds, so "0" is the epoch, shown in the device's default
        // time zone. A non-numeric string throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * 大陆手机号码：11位，13~19开头
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so the number is exactly 11 digits. "13800138000"
        // passes; "12800138000" fails on the second digit.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    // 省级行政区代码
    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15",
            "21", "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45",
            "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    // 18位身份证前17位的加权因子和校验码（ISO 7064 MOD 11-2）
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 身份证校验，有效返回""，否则返回错误原因
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        String id = idCard.toUpperCase();
        // Upper-casing first lets a lower-case final x pass the pattern below.
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        if (!(id.length() == 15 ? id.matches("\\d{15}") : id.matches("\\d{17}[\\dX]"))) {
            return "身份证号码除最后一位外都应为数字，18位号码最后一位可以是数字或X";
        }
        if (!AREA_CODES.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        // 15位号码的出生日期为 yyMMdd，都是19xx年
        String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date birthDate = format.parse(birth);
        // 宽松解析会把 0230 这类日期顺延，格式化回来不一致即为无效日期
        if (!format.format(birthDate).equals(birth)) {
            return "身份证出生日期无效";
        }
        if (birthDate.after(new Date())) {
            return "身份证出生日期不能晚于今天";
        }
        // The 15-digit form carries no check digit.
        if (id.length() == 18) {
            int sum = 0;
            // The first 17 characters are digits (checked above), so char - '0' is the digit
            // value. For 110101199003070011 the weighted sum is 154, 154 % 11 = 0, and
            // CHECK_CODES[0] is '1', which matches the last character.
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证校验码错误，不是合法的身份证号码";
            }
        }
        return "";
    }
}
