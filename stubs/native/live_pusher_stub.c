/* Stand-in for the live SDK's native library, which no registry serves: the crash manager's and
 * the RTC watermark manager's native halves. Drawing a watermark on a GL texture is a renderer's
 * work: processing returns the input texture.
 * A SIGABRT is written as a report into the latest registered save folder: a file named
 * <nanoseconds since the epoch>-<pid>.crash holding three lines, the CrashType index, the message
 * and the extras as JSON. Register reports and deletes the folder's reports, oldest first. */
#include <jni.h>
#include <dirent.h>
#include <fcntl.h>
#include <limits.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>
#include <time.h>
#include <unistd.h>
#include <sys/stat.h>

typedef struct {
    char *save_dir;
} crash_manager;

/* The signal handler's state: where reports go, and the action it replaced. */
static char crash_dir[PATH_MAX];
static struct sigaction previous_abort_action;
static int crash_managers;

typedef struct {
    jbyte *pixels;
    jint data_size, width, height;
    jfloat pos_x, pos_y, scale, aspect;
} watermark;

typedef struct {
    jlong video_capture;
    watermark *items;
    int count;
} watermark_manager;

static jfieldID handle_field(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    return (*env)->GetFieldID(env, cls, "mHandle", "J");
}

static void *get_handle(JNIEnv *env, jobject self) {
    return (void *) (intptr_t) (*env)->GetLongField(env, self, handle_field(env, self));
}

static void set_handle(JNIEnv *env, jobject self, void *handle) {
    (*env)->SetLongField(env, self, handle_field(env, self), (jlong) (intptr_t) handle);
}

/* Makes dir and its missing parents. */
static void make_dirs(char *dir) {
    for (char *p = dir + 1; *p; p++) {
        if (*p == '/') {
            *p = '\0';
            mkdir(dir, 0700);
            *p = '/';
        }
    }
    mkdir(dir, 0700);
}

/* Appends text at *end, keeping the buffer's last byte for the terminator. */
static void append(char *buffer, size_t size, char **end, const char *text) {
    while (*text && *end < buffer + size - 1) {
        *(*end)++ = *text++;
    }
    **end = '\0';
}

/* Appends value in decimal, zero-padded to width digits (20 at most). */
static void append_number(char *buffer, size_t size, char **end, unsigned long long value, int width) {
    char text[21];
    char *start = text + sizeof(text) - 1;
    *start = '\0';
    do {
        *--start = (char) ('0' + value % 10);
        value /= 10;
    } while ((value > 0 || text + sizeof(text) - 1 - start < width) && start > text);
    append(buffer, size, end, start);
}

/* Async-signal-safe: writes one report, then lets the earlier action take the signal. */
static void on_abort(int signal_number) {
    if (crash_dir[0] != '\0') {
        struct timespec now;
        clock_gettime(CLOCK_REALTIME, &now);
        char path[PATH_MAX + 64], report[160];
        char *end = path;
        append(path, sizeof(path), &end, crash_dir);
        append(path, sizeof(path), &end, "/");
        append_number(path, sizeof(path), &end, (unsigned long long) now.tv_sec * 1000000000ULL + now.tv_nsec, 20);
        append(path, sizeof(path), &end, "-");
        append_number(path, sizeof(path), &end, (unsigned long long) getpid(), 1);
        append(path, sizeof(path), &end, ".crash");
        end = report;
        append(report, sizeof(report), &end, "0\nnative crash: SIGABRT\n{\"signal\":");
        append_number(report, sizeof(report), &end, (unsigned long long) signal_number, 1);
        append(report, sizeof(report), &end, ",\"pid\":");
        append_number(report, sizeof(report), &end, (unsigned long long) getpid(), 1);
        append(report, sizeof(report), &end, "}\n");
        int fd = open(path, O_WRONLY | O_CREAT | O_TRUNC, 0600);
        if (fd >= 0) {
            write(fd, report, (size_t) (end - report));
            close(fd);
        }
    }
    sigaction(SIGABRT, &previous_abort_action, NULL);
    raise(signal_number);
}

static int is_report(const struct dirent *entry) {
    size_t length = strlen(entry->d_name);
    return length > 6 && strcmp(entry->d_name + length - 6, ".crash") == 0;
}

/* Hands each report in dir to notifyCrashCallback, oldest first, and deletes it. */
static void report_crashes(JNIEnv *env, jobject self, const char *dir) {
    struct dirent **entries;
    int count = scandir(dir, &entries, is_report, alphasort);
    if (count < 0) {
        return;
    }
    jmethodID notify = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
            "notifyCrashCallback", "(ILjava/lang/String;Ljava/lang/String;)V");
    for (int i = 0; i < count; i++) {
        char path[PATH_MAX + 256], line[32] = "", message[256] = "", extra[1024] = "";
        snprintf(path, sizeof(path), "%s/%s", dir, entries[i]->d_name);
        FILE *file = fopen(path, "r");
        free(entries[i]);
        if (file == NULL) {
            continue;
        }
        if (fgets(line, sizeof(line), file) != NULL && fgets(message, sizeof(message), file) != NULL) {
            fgets(extra, sizeof(extra), file);
        }
        fclose(file);
        unlink(path);
        message[strcspn(message, "\n")] = '\0';
        extra[strcspn(extra, "\n")] = '\0';
        if (!(*env)->ExceptionCheck(env)) {
            (*env)->CallVoidMethod(env, self, notify, atoi(line),
                    (*env)->NewStringUTF(env, message), (*env)->NewStringUTF(env, extra));
        }
    }
    free(entries);
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_AlivcLiveCrashManager_nativeInit(JNIEnv *env, jobject self, jstring save_dir) {
    crash_manager *manager = get_handle(env, self);
    if (manager == NULL) {
        manager = calloc(1, sizeof(crash_manager));
        if (crash_managers++ == 0) {
            struct sigaction action;
            memset(&action, 0, sizeof(action));
            action.sa_handler = on_abort;
            sigemptyset(&action.sa_mask);
            sigaction(SIGABRT, &action, &previous_abort_action);
        }
    }
    free(manager->save_dir);
    manager->save_dir = NULL;
    crash_dir[0] = '\0';
    if (save_dir != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, save_dir, NULL);
        manager->save_dir = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, save_dir, chars);
        make_dirs(manager->save_dir);
        if (strlen(manager->save_dir) < sizeof(crash_dir)) {
            strcpy(crash_dir, manager->save_dir);
        }
    }
    set_handle(env, self, manager);
    if (manager->save_dir != NULL) {
        report_crashes(env, self, manager->save_dir);
    }
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_AlivcLiveCrashManager_nativeDestroy(JNIEnv *env, jobject self) {
    crash_manager *manager = get_handle(env, self);
    if (manager != NULL) {
        if (--crash_managers == 0) {
            sigaction(SIGABRT, &previous_abort_action, NULL);
            crash_dir[0] = '\0';
        }
        free(manager->save_dir);
        free(manager);
        set_handle(env, self, NULL);
    }
}

static void free_watermarks(watermark_manager *manager) {
    for (int i = 0; i < manager->count; i++) {
        free(manager->items[i].pixels);
    }
    free(manager->items);
    manager->items = NULL;
    manager->count = 0;
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_rtc_AlivcRTCWatermarkManager_nativeInit(JNIEnv *env, jobject self, jlong video_capture) {
    watermark_manager *manager = get_handle(env, self);
    if (manager == NULL) {
        manager = calloc(1, sizeof(watermark_manager));
        set_handle(env, self, manager);
    }
    manager->video_capture = video_capture;
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_rtc_AlivcRTCWatermarkManager_nativeAddWaterMark(JNIEnv *env, jobject self,
        jbyteArray pixels, jint data_size, jint width, jint height, jfloat pos_x, jfloat pos_y, jfloat scale, jfloat aspect) {
    watermark_manager *manager = get_handle(env, self);
    if (manager == NULL || pixels == NULL || data_size <= 0 || data_size > (*env)->GetArrayLength(env, pixels)) {
        return;
    }
    watermark *items = realloc(manager->items, (manager->count + 1) * sizeof(watermark));
    if (items == NULL) {
        return;
    }
    manager->items = items;
    watermark *item = &items[manager->count];
    item->pixels = malloc(data_size);
    if (item->pixels == NULL) {
        return;
    }
    (*env)->GetByteArrayRegion(env, pixels, 0, data_size, item->pixels);
    item->data_size = data_size;
    item->width = width;
    item->height = height;
    item->pos_x = pos_x;
    item->pos_y = pos_y;
    item->scale = scale;
    item->aspect = aspect;
    manager->count++;
}

JNIEXPORT jint JNICALL Java_com_alivc_live_pusher_rtc_AlivcRTCWatermarkManager_nativeProcessWatermark(JNIEnv *env, jobject self,
        jint input_tex_id, jint width, jint height) {
    return input_tex_id;
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_rtc_AlivcRTCWatermarkManager_nativeDestroy(JNIEnv *env, jobject self) {
    watermark_manager *manager = get_handle(env, self);
    if (manager != NULL) {
        free_watermarks(manager);
        free(manager);
        set_handle(env, self, NULL);
    }
}
