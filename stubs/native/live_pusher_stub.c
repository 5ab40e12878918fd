/* Stand-in for the live SDK's native library, which no registry serves: the crash manager's and
 * the RTC watermark manager's native halves. Drawing a watermark on a GL texture is a renderer's
 * work: processing returns the input texture. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>
#include <sys/stat.h>

typedef struct {
    char *save_dir;
} crash_manager;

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

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_AlivcLiveCrashManager_nativeInit(JNIEnv *env, jobject self, jstring save_dir) {
    crash_manager *manager = get_handle(env, self);
    if (manager == NULL) {
        manager = calloc(1, sizeof(crash_manager));
    }
    free(manager->save_dir);
    manager->save_dir = NULL;
    if (save_dir != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, save_dir, NULL);
        manager->save_dir = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, save_dir, chars);
        make_dirs(manager->save_dir);
    }
    set_handle(env, self, manager);
}

JNIEXPORT void JNICALL Java_com_alivc_live_pusher_AlivcLiveCrashManager_nativeDestroy(JNIEnv *env, jobject self) {
    crash_manager *manager = get_handle(env, self);
    if (manager != NULL) {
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
