/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a background thread. Each chunk read goes
 * to the WebSocket client and is also appended to a timestamped .pcm file in the app's external
 * files directory. The volatile isRecording flag is the only state the reader thread shares with
 * the caller: startRecording sets it, and stopRecording clears it before releasing the AudioRecord
 * and closing the file. The saved file can be played back through an AudioTrack in the same
 * format, or read whole, given a 44-byte WAV header and returned as Base64.
 */
package com.weldarix.qianfengapp.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.text.format.DateFormat;
import android.util.Base64;

import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class ChatAudioRecorder {
    /**
     * Volatile so the reader thread sees the false that stopRecording writes on another thread,
     * and leaves its loop.
     */
    private volatile boolean isRecording = false;
    private AudioRecord audioRecord;
    private AudioTrack audioTrack;
    private FileOutputStream fos;
    private File outputFile;

    private static final int SAMPLE_RATE = 16000; // 采样率
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位精度
    /**
     * Computed once at class load. Recording asks for twice this size, and playback reads the file
     * in chunks of exactly this size.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT); // 缓冲区大小

    // 输出文件名称
    private static final String FILE_NAME= "userSpeakingRecording.pcm";

    /**
     * 开始录音
     *
     * @param context   上下文
     * @param webSocket WebSocket 客户端
     */
    public void startRecording(Context context, WebSocketClient webSocket) {


        // 创建 AudioRecord 对象
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, // 音频来源
                SAMPLE_RATE, // 采样率
                CHANNEL_CONFIG, // 单声道
                AUDIO_FORMAT, // 16位精度
                BUFFER_SIZE * 2 // 缓冲区大小
        );
        isRecording = true;
        audioRecord.startRecording();

        // 获取当前时间并格式化为所需的格式
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + FILE_NAME;
        // The yyyyMMdd_HHmmss prefix gives each session its own file, but two sessions started in
        // the same second get the same name.
        outputFile = new File(context.getExternalFilesDir(null), fileName);
        try {
            fos = new FileOutputStream(outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            // With no stream, audio is still sent to the WebSocket; the reader checks for null and
            // skips only the file copy.
            fos = null;
        }
        // These final copies let the lambda keep this session's recorder and stream even after
        // stopRecording nulls audioRecord or a later call replaces the fields.
        final AudioRecord recorder = audioRecord;
        final FileOutputStream stream = fos;
        new Thread(() -> {
            // 8192 bytes hold 4096 16-bit samples, about 256 ms of audio at 32000 bytes per
            // second.
            byte[] readBuffer = new byte[8192];

            while (isRecording) {
                // 读取音频数据
                int readBytes = recorder.read(readBuffer, 0, readBuffer.length);
                // read returns 0 or a negative error code when nothing usable came in. Only
                // positive counts are sent and written, and only that many bytes of the reused
                // buffer are passed on.
                if (readBytes > 0) {
                    // 将数据发送给 WebSocket

                    webSocket.sendAudioData(readBuffer, readBytes);
                    if (stream != null) {
                        try {
                            stream.write(readBuffer, 0, readBytes);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 结束录音
     */
    public void stopRecording() {
        isRecording = false;

        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        // 关闭文件输出流
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 调用时获取文件路径
    public File getOutputFile() {
        return outputFile;
    }

    /**
     * 开始播放录音
     *
     * @param filePath 文件路径
     * @param callback 回调值
     */
    // 播放逻辑
    public void playRecord(String filePath, Callback callback) {
        // Runs synchronously: MODE_STREAM writes block, so the calling thread waits until the
        // whole file has been fed to the track.
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AUDIO_FORMAT,
                BUFFER_SIZE * 2,
                AudioTrack.MODE_STREAM
        );

        try {
            FileInputStream fis = new FileInputStream(filePath);
            byte[] playBuffer = new byte[BUFFER_SIZE];
            int readBytes;

            audioTrack.play();
            while ((readBytes = fis.read(playBuffer)) != -1) {
                // Once the track stops playing, the rest of the file is still read but discarded,
                // so the loop always runs to end of file.
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.write(playBuffer, 0, readBytes);
                }
            }
            fis.close();
            // Callers get onSuccess("over") once, both on a normal end and after an IOException.
            callback.onSuccess("over");
        } catch (IOException e) {
            e.printStackTrace();
            callback.onSuccess("over");
        } finally {
            // Stops and releases the track on both the normal path and the IOException path, after
            // the callback has run.
            audioTrack.stop();
            audioTrack.release();
        }
    }

    // WAV 文件头生成函数
    private static byte[] generateWavFileHeader(int pcmDataLength, int sampleRate, int channelCount, int bitsPerSample) {
        int byteRate = sampleRate * channelCount * bitsPerSample / 8;
        int dataSize = pcmDataLength;
        // The RIFF size counts everything after its own ID and size field. One second of this
        // format, 32000 bytes, gives 32000 + 36 = 32036.
        int fileSize = dataSize + 44 - 8;
        byte[] header = new byte[44];

        // RIFF chunk descriptor
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // Multi-byte fields are written little-endian, lowest byte first.
        header[4] = (byte) (fileSize & 0xFF);
        header[5] = (byte) ((fileSize >> 8) & 0xFF);
        header[6] = (byte) ((fileSize >> 16) & 0xFF);
        header[7] = (byte) ((fileSize >> 24) & 0xFF);

        // WAVE chunk
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // fmt subchunk
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' '; // Subchunk1 ID

        header[16] = 16; // Subchunk1 size
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;

        header[20] = 1; // Audio format (PCM)
        header[21] = 0;

        // Only the low byte is written and the high byte is fixed at 0, so values above 255 do not
        // fit.
        header[22] = (byte) channelCount; // Number of channels
        header[23] = 0;

        header[24] = (byte) (sampleRate & 0xFF);
        header[25] = (byte) ((sampleRate >> 8) & 0xFF);
        header[26] = (byte) ((sampleRate >> 16) & 0xFF);
        header[27] = (byte) ((sampleRate >> 24) & 0xFF);

        header[28] = (byte) (byteRate & 0xFF);
        header[29] = (byte) ((byteRate >> 8) & 0xFF);
        header[30] = (byte) ((byteRate >> 16) & 0xFF);
        header[31] = (byte) ((byteRate >> 24) & 0xFF);

        header[32] = (byte) (channelCount * bitsPerSample / 8); // Block align
        header[33] = 0;

        header[34] = (byte) bitsPerSample; // Bits per sample
        header[35] = 0;

        // data subchunk
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        header[40] = (byte) (dataSize & 0xFF);
        header[41] = (byte) ((dataSize >> 8) & 0xFF);
        header[42] = (byte) ((dataSize >> 16) & 0xFF);
        header[43] = (byte) ((dataSize >> 24) & 0xFF);

        return header;
    }

    // PCM 转 WAV 并转换为 Base64 字符串
    public String convertPcmToWavAndEncodeToBase64(String pcmFilePath) throws IOException {
        // 读取 PCM 文件的字节数据
        ByteArrayOutputStream pcmByteArrayOutputStream = new ByteArrayOutputStream();
        // Reads the whole PCM file into memory. The header arguments are fixed at 16000 Hz, one
        // channel and 16 bits, matching what startRecording captures.
        FileInputStream pcmInputStream = null;
        try {
            pcmInputStream = new FileInputStream(pcmFilePath);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = pcmInputStream.read(buffer)) != -1) {
                pcmByteArrayOutputStream.write(buffer, 0, length);
            }
            byte[] pcmData = pcmByteArrayOutputStream.toByteArray();

            // 生成 WAV 文件头
            byte[] wavHeader = generateWavFileHeader(pcmData.length, 16000, 1, 16);

            // 将 WAV 文件头和 PCM 数据整合
            ByteArrayOutputStream wavByteArrayOutputStream = new ByteArrayOutputStream();
            wavByteArrayOutputStream.write(wavHeader);
            wavByteArrayOutputStream.write(pcmData);
            byte[] wavData = wavByteArrayOutputStream.toByteArray();

            // 将 WAV 文件字节数组编码为 Base64 字符串并返回
            return Base64.encodeToString(wavData, Base64.DEFAULT);
        } finally {
            // Closes the input on every path; an IOException from opening or reading still reaches
            // the caller.
            if (pcmInputStream != null) {
                pcmInputStream.close();
            }
        }
    }

    // 删除指定路径的录制文件
    public void deleteOutputFile(String outPutPath) {
        // Checks and deletes outputFile from the latest startRecording. outPutPath only appears in
        // the printed messages and does not choose the file.
        if (outputFile.exists() && outputFile.isFile()) {
            if (outputFile.delete()) {
                System.out.println("文件删除成功: " + outPutPath);
            } else {
                System.out.println("文件删除失败: " + outPutPath);
            }
        } else {
            System.out.println("指定路径不是一个有效的文件: " + outPutPath);
        }
    }

}
