/*
 * Runs raw-body HTTP POSTs and one download on a background thread and reports each outcome to an
 * Android Handler. Each outcome is a Message whose what is the request code, whose arg1 is 11000
 * or 11001, and whose obj is the payload or an error text. uploadFile and fetchIdentity copy their
 * arguments into instance fields, set what, then start a new Thread on workerTask, which reads
 * those fields and picks the worker by what. doUpload, fetchUserIdentity and fetchIdentityStatus
 * share one sequence: build the URL, stream the body, read the reply, parse it with
 * parseUploadResponse, then build the reply object in their own way. Because the worker reads
 * shared fields, they must all be set before the thread starts, as both entry points do.
 */
package com.elvolio.agent.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.elvolio.agent.pojo.User;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FileUploader {
    private String   uploadUrl;
    /**
     * Receives every result message. The upload and identity paths skip sending when it is null.
     */
    private Handler handler = null;
    /**
     * Holds the request body when sourceType is 2. It is written whole, using its full length.
     */
    private byte[]   fileData;
    private String fileType;
    private String   filePath;
    /**
     * When non-null, appended to the request URL as the model query parameter.
     */
    private String   model;

    /**
     * Chooses where the request body comes from: 3 streams the file at filePath and 2 writes
     * fileData. Any other value makes the worker send a param-error failure without writing a
     * body. Both public entry points set 3.
     */
    private int sourceType = -1;
    /**
     * Request code that picks the worker in workerTask and is reused as Message.what of the
     * replies. The initial -1 matches no case, so running workerTask before an entry point sets it
     * does nothing.
     */
    private int what       = -1;

    // 消息结果：11000 成功，11001 失败
    final Runnable workerTask = new Runnable() {
        @Override
        public void run() {
            // 12003 and 12004 both run the generic upload, 12002 runs the download, and 4 and 5
            // run the two identity requests. Any other code falls through and no message is sent.
            switch (what) {
                case 12003:
                case 12004: {
                    doUpload();
                    break;
                }
                case 12002: {
                    downloadFile();
                    break;
                }

                case 4: {
                    fetchUserIdentity();
                    break;
                }
                case 5: {
                    fetchIdentityStatus();
                    break;
                }

            }
        }
    };

    /**
     * Uploads the file at filePath as the raw body and replies with what 12004. On success, obj is
     * the url string from the server reply. The method returns at once, and the work runs on a new
     * thread.
     */
    public void uploadFile(Context context, Handler handler, String fileType, String filePath, String channel) {
        this.what = 12004;
        this.handler = handler;
        this.fileType = fileType;
        this.filePath = filePath;
        this.sourceType = 3;
        new Thread(this.workerTask).start();
    }

    public void fetchIdentity(Handler handler, String fileType, String filePath, int type) {
        // type 1 routes to fetchUserIdentity, whose reply obj is a User. Any other value, such as
        // 0 or 2, routes to fetchIdentityStatus, whose reply obj is the message string.
        if (type == 1){
            this.what = 4;
        }else {
            this.what = 5;
        }
        this.handler = handler;
        this.fileType = fileType;
        this.filePath = filePath;
        this.sourceType = 3;
        new Thread(this.workerTask).start();
    }


    /**
     * POSTs with no body to uploadUrl and saves the response body to filePath, replying with what
     * 12002. obj is filePath on success or an error text on failure.
     */
    private void downloadFile() {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(uploadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Allows 3 s to connect and 7 s per read. A timeout throws and lands in the catch,
            // which replies "connect err!".
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            int code = conn.getResponseCode();
            if (200 == code) {
                int filelen = conn.getContentLength();
                System.out.println("zzzzzzzz: filelen = " + filelen);
                // getContentLength returns -1 when the length is unknown, as with a chunked reply,
                // so such a reply counts as a failure just like an empty one.
                if (filelen <= 0) {
                    handler.obtainMessage(12002, 11001, 0, "down file error filelen is 0").sendToTarget();
                    return;
                }
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                InputStream is = conn.getInputStream();
                try {
                    FileOutputStream fos = new FileOutputStream(filePath);
                    try {
                        byte[] buf = new byte[1024];
                        int nread = 0;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream. The
                        // nested finally blocks close both streams even when a write throws, and
                        // that exception then reaches the catch below.
                        while ((nread = is.read(buf)) != -1) {
                            fos.write(buf, 0, nread);
                        }
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
                if (handler != null) {
                    handler.obtainMessage(12002, 11000, 0, filePath).sendToTarget();
                }
                return;
            }
            // Reached for any status other than 200, including other 2xx codes.
            handler.obtainMessage(12002, 11001, 0, "down file error").sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.obtainMessage(12002, 11001, 0, "connect err!").sendToTarget();
            }
        } finally {
            // This runs on every exit once a connection object exists, including the failure
            // returns above.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void doUpload() {
        HttpURLConnection conn = null;
        InputStreamReader isr = null;
        String resultTxt;
        try {
            String fullUrl = System.getProperty("agent.upload.url", "https://api.agent.example/") + "api/upload/up?resource=android" + "&filetype=" + fileType;
            if (model != null) {
                fullUrl += ("&model=" + model);
            }
            URL url = new URL(fullUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            // Opening the output stream starts the request. The body is the raw bytes, with no
            // multipart framing and no Content-Type header set here.
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            switch (sourceType) {                                                                            //上传文件
                case 3: {                                                                //通过文件路径上传
                    FileInputStream fs = new FileInputStream(filePath);
                    try {
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        while ((bytesRead = fs.read(buffer)) != -1){
                            dos.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        fs.close();
                    }
                    break;
                }
                case 2: {            //通过文件byte[]数据上传
                    dos.write(fileData, 0, fileData.length);
                    break;
                }
                // Returning here still runs the finally block below, which disconnects.
                default: {            //异常，直接返回
                    if (handler != null) {
                        handler.obtainMessage(what, 11001, 0,
                                "upload file error:param err!").sendToTarget();
                    }
                    return;
                }
            }
            // Flushing and closing finish the request body before getInputStream reads the reply.
            // For an error status of 400 or above, getInputStream throws, so such replies end in
            // the catch with the generic failure text.
            dos.flush();
            dos.close();

            isr = new InputStreamReader(conn.getInputStream());
            BufferedReader reader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            // readLine drops line terminators, so a multi-line reply is joined into one string.
            // The joined text still parses as JSON.
            while((line = reader.readLine()) != null) {
                sb.append(line);
            }
            resultTxt = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.obtainMessage(what, 11001, 0, "上传失败！").sendToTarget();
            }
            return;
        }finally {
            if (conn != null) {        //关闭掉Http连接
                conn.disconnect();
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty reply skips parsing and falls through to the failure message at the end.
        if(resultTxt != null && resultTxt.length() > 0) {
            Map<String, String> resultMap = null;
            try {
                // resultMap stays null in two cases: when the reply is not a JSON object, and when
                // parseUploadResponse throws because status is not a boolean. Both cases send a
                // failure below.
                resultMap = parseUploadResponse(resultTxt);        //解析上次接口返回数据，分析出状态以及地址URL
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (resultMap == null) {
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            "upload file error").sendToTarget();
                }
                return;
            }
            // A missing status leaves null here, which does not equal "1", so the failure reply
            // carries the message text, which may be null. For example,
            // {"status":false,"message":"too big"} gives status "0" and a failure whose obj is
            // "too big".
            if (!TextUtils.equals(resultMap.get("status"), "1")) {            //上传失败
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            resultMap.get("message")).sendToTarget();
                }
                return;
            }

            //返回成功，解析URL地址
            Map<String, String> uploadResult = null;
            try {
                // On success the message field holds a second JSON text, which is parsed on its
                // own for its url and path.
                uploadResult = parseUploadUrl(resultMap.get("message"));    //解析resultMap.get("message")中包含的URL地址
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If message is not a JSON object, uploadResult is null and a failure reply is sent.
            // On success the reply object is null when the JSON has no "url".
            if (uploadResult != null && handler != null) {        //将上传结果通过handler返回
                handler.obtainMessage(what, 11000, 0,
                        uploadResult.get("url")).sendToTarget();
            } else if (handler != null) {
                handler.obtainMessage(what, 11001, 0,
                        "upload file error").sendToTarget();
            }
            return;
        }
        if (handler != null) {
            handler.obtainMessage(what, 11001, 0,
                    "upload file error").sendToTarget();
        }
    }

    /**
     * Parses jsonStr as one JSON object and copies its url and path fields as strings, leaving out
     * keys that are absent. A value that is not an object, such as an array, string or number,
     * fails the cast and yields null. For example, {"url":"u"} gives {url=u}, and {} gives an
     * empty map.
     */
    public Map<String, String> parseUploadUrl(String jsonStr) throws JSONException{

        Map<String, String> map = new HashMap<String, String>();

        JSONTokener jsonParser = new JSONTokener(jsonStr);
        JSONObject data = null;

        try {
            data = (JSONObject) jsonParser.nextValue();
        }catch(Exception e) {
            return null;
        }
        if(null == data) {
            return null;
        }

        if(data.has("url")) {
            map.put("url", data.getString("url"));
        }
        if(data.has("path")) {
            map.put("path", data.getString("path"));
        }
        return map;
    }

    /**
     * Flattens the top-level reply into strings. status becomes "1" or "0", message and forwardUrl
     * are copied when present, and post_key defaults to "". Returns null when the text is not a
     * JSON object. A status value that getBoolean cannot read throws JSONException to the caller.
     */
    public Map<String, String> parseUploadResponse(String jsonStr) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        JSONTokener jsonParser = new JSONTokener(jsonStr);          //解析json串
        JSONObject data = null;

        try {
            data = (JSONObject) jsonParser.nextValue();
        }catch(Exception e) {
            return null;
        }
        if(null == data) {
            return null;
        }

        if(data.has("status")) {
            // For example, {"status":true,"message":"ok"} gives {status=1, message=ok, post_key=}.
            // Without a status key, the map has no status entry at all.
            map.put("status", data.getBoolean("status") ? "1":"0");
        }
        if(data.has("message")) {
            map.put("message", data.getString("message"));
        }
        if(data.has("forwardUrl")) {
            map.put("forwardUrl", data.getString("forwardUrl"));
        }
        if(data.has("post_key")) {
            map.put("post_key", data.getString("post_key"));
        }else {
            map.put("post_key","");
        }

        return map;
    }

    /**
     * Uses the same request and reply handling as doUpload, but sends to the identity path with
     * type=1. A successful message is mapped onto a User object with fastjson and sent as obj.
     */
    private void fetchUserIdentity() {
        HttpURLConnection conn = null;
        InputStreamReader isr = null;
        String resultTxt;
        try {
            String fullUrl = System.getProperty("agent.upload.url", "https://api.agent.example/") + "agent/inspector/identity?resource=android" + "&filetype=" + fileType+"&type="+1;
            if (model != null) {
                fullUrl += ("&model=" + model);
            }
            URL url = new URL(fullUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            switch (sourceType) {                                                                            //上传文件
                case 3: {                                                                //通过文件路径上传
                    FileInputStream fs = new FileInputStream(filePath);
                    try {
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        while ((bytesRead = fs.read(buffer)) != -1){
                            dos.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        fs.close();
                    }
                    break;
                }
                case 2: {            //通过文件byte[]数据上传
                    dos.write(fileData, 0, fileData.length);
                    break;
                }
                default: {            //异常，直接返回
                    if (handler != null) {
                        handler.obtainMessage(what, 11001, 0,
                                "upload file error:param err!").sendToTarget();
                    }
                    return;
                }
            }
            dos.flush();
            dos.close();

            isr = new InputStreamReader(conn.getInputStream());
            BufferedReader reader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while((line = reader.readLine()) != null) {
                sb.append(line);
            }
            resultTxt = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.obtainMessage(what, 11001, 0, "上传失败！").sendToTarget();
            }
            return;
        }finally {
            if (conn != null) {        //关闭掉Http连接
                conn.disconnect();
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(resultTxt != null && resultTxt.length() > 0) {
            Map<String, String> resultMap = null;
            try {
                resultMap = parseUploadResponse(resultTxt);        //解析上次接口返回数据，分析出状态以及地址URL
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (resultMap == null) {
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            "upload file error").sendToTarget();
                }
                return;
            }
            if (!TextUtils.equals(resultMap.get("status"), "1")) {            //上传失败
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            resultMap.get("message")).sendToTarget();
                }
                return;
            }

            //返回成功
            try {
                // The result is discarded. If this throws JSONException, the failure reply below
                // takes the User reply's place.
                parseUploadUrl(resultMap.get("message"));    //解析resultMap.get("message")中包含的URL地址
                // fastjson fills User from the message JSON. A parse error here is caught below
                // and sent as a failure.
                User user1 = com.alibaba.fastjson.JSONObject.parseObject(resultMap.get("message"), User.class);
                // Only a non-null User produces a success reply; otherwise a failure reply is sent.
                if (user1 != null && handler != null) {        //将上传结果通过handler返回
                    handler.obtainMessage(what, 11000, 0,
                            user1).sendToTarget();
                } else if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            "upload file error").sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            "upload file error").sendToTarget();
                }
            }

            return;
        }
        if (handler != null) {
            handler.obtainMessage(what, 11001, 0,
                    "upload file error").sendToTarget();
        }
    }

    /**
     * Sends the same request as fetchUserIdentity but with type=0. On success the message text
     * itself is sent as obj, without further parsing.
     */
    private void fetchIdentityStatus() {
        HttpURLConnection conn = null;
        InputStreamReader isr = null;
        String resultTxt;
        try {
            String fullUrl = System.getProperty("agent.upload.url", "https://api.agent.example/") + "agent/inspector/identity?resource=android" + "&filetype=" + fileType+"&type="+0;
            if (model != null) {
                fullUrl += ("&model=" + model);
            }
            URL url = new URL(fullUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            switch (sourceType) {                                                                            //上传文件
                case 3: {                                                                //通过文件路径上传
                    FileInputStream fs = new FileInputStream(filePath);
                    try {
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        while ((bytesRead = fs.read(buffer)) != -1){
                            dos.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        fs.close();
                    }
                    break;
                }
                case 2: {            //通过文件byte[]数据上传
                    dos.write(fileData, 0, fileData.length);
                    break;
                }
                default: {            //异常，直接返回
                    if (handler != null) {
                        handler.obtainMessage(what, 11001, 0,
                                "upload file error:param err!").sendToTarget();
                    }
                    return;
                }
            }
            dos.flush();
            dos.close();

            isr = new InputStreamReader(conn.getInputStream());
            BufferedReader reader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while((line = reader.readLine()) != null) {
                sb.append(line);
            }
            resultTxt = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.obtainMessage(what, 11001, 0, "上传失败！").sendToTarget();
            }
            return;
        }finally {
            if (conn != null) {        //关闭掉Http连接
                conn.disconnect();
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(resultTxt != null && resultTxt.length() > 0) {
            Map<String, String> resultMap = null;
            try {
                resultMap = parseUploadResponse(resultTxt);        //解析上次接口返回数据，分析出状态以及地址URL
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (resultMap == null) {
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            "upload file error").sendToTarget();
                }
                return;
            }
            if (!TextUtils.equals(resultMap.get("status"), "1")) {            //上传失败
                if (handler != null) {
                    handler.obtainMessage(what, 11001, 0,
                            resultMap.get("message")).sendToTarget();
                }
                return;
            }

            //返回成功
            String msg = resultMap.get("message");
            // A success reply with no message key still counts as a failure.
            if (msg != null && handler != null) {        //将上传结果通过handler返回
                handler.obtainMessage(what, 11000, 0,
                        msg).sendToTarget();
            } else if (handler != null) {
                handler.obtainMessage(what, 11001, 0,
                        "upload file error").sendToTarget();
            }
            return;
        }
        if (handler != null) {
            handler.obtainMessage(what, 11001, 0,
                    "upload file error").sendToTarget();
        }
    }

}
