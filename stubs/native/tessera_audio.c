/*
 * Stand-in for libtessera_audio, Tessera's native audio engine and its FFmpeg reader
 * (com.brariria.app.audio.NativeEngine and FfmpegReader), in plain C through JNI.
 *
 * It is not the real engine: it decodes PCM WAV files for real (other files are refused as
 * the Java side expects, with a zero handle), keeps tracks in memory as 16-bit stereo, and keeps
 * per-engine deck, grid, gain, delay, level, streaming and automix state that the getters report
 * back. Decks play by the monotonic clock; output blocks are mixed from the playing decks. There
 * is no time stretching, no effect but the beat FX Mute and no stem separation.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define DECKS 4
#define STEMS 8

enum { K_ENGINE = 1, K_TRACK, K_FILE, K_AUTOMIX };

/* Every handle starts with this header, so gain, delay and grid calls work on any handle. */
typedef struct {
    int kind;
    int refs;
    float trim;
    double discover, delay, gridOffset, gridInterval;
} Head;

typedef struct Track {
    Head h;
    int16_t *pcm; /* interleaved stereo */
    long cap, len;
    int rate, finished, stemMask;
    double firstBeatMs, bpm; /* the grid, 0 for none */
    struct Track *stems[STEMS];
    char title[32];  /* from the file's tags (RIFF INFO INAM), empty when it has none */
} Track;

typedef struct {
    Track *track;
    int playing;
    double pos;      /* frames, at clock */
    double clock;    /* seconds, when pos was taken */
    float volume;
    float cmd[16][8]; /* cmd[4][0] non-zero while the jog wheel is touched: the deck is held */
    double cmdTag[16];
    double loopBeats, loopStartMs;
    double speed;    /* track frames per frame, from mix group 6 */
    double bend, bendUntil; /* a jog bend: speed × (1 + bend) until bendUntil (seconds) */
    double cues[8];  /* hot cue positions in ms, -1 for none */
} Deck;

typedef struct {
    Head h;
    Deck decks[DECKS];
    int config[32];
    float mixer[24][64];
    int streaming, started, finished, wantCarry, held;
    long blocks, live, rewound;
    double timeline;
    double made;     /* seconds, when the engine was made: its outputs' clock starts there */
    jbyteArray carry;
} Engine;

typedef struct {
    Head h;
    FILE *f;
    int format, channels, bits, rate;
    long frames, read;
    char title[32];
} WavFile;

typedef struct {
    Head h;
    int enabled, picked, mixNow, maps;
    double clock;
    /* each deck's map (the slot is the deck): its load token, the beats its body starts and ends on,
       its tempo */
    double token[16], start[16], end[16], bpm[16];
    int slotSet[16];
    int deck, asked;  /* the deck playing, the deck a track was last asked for (-1 none) */
    double held[2];   /* each deck's load token when it was last mixed out */
    int state, primed, offer; /* 1 on, 3 a mix coming, 4 mixing; seen read; the incoming track offered */
    double left, point, mixAt, mixBeats, mixBpm; /* beats to the mix, its beat; its start (s), length, tempo */
    float seen[5], set[5]; /* crossfader, volumes A and B, tempos A and B: as last read and as last set */
    char title[32];   /* the incoming track's */
} Automix;

static double now_seconds(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

static void *as(jlong handle, int kind) {
    Head *h = (Head *) (intptr_t) handle;
    return h != NULL && h->kind == kind ? h : NULL;
}

static Head *head(jlong handle) {
    return (Head *) (intptr_t) handle;
}

static void *make(size_t size, int kind) {
    Head *h = calloc(1, size);
    if (h == NULL) return NULL;
    h->kind = kind;
    h->refs = 1;
    h->trim = 1.0f;
    return h;
}

static void track_release(Track *t) {
    if (t == NULL || --t->h.refs > 0) return;
    for (int i = 0; i < STEMS; i++) track_release(t->stems[i]);
    free(t->pcm);
    free(t);
}

/* --- decks --- */

static double deck_pos(Deck *d) {
    if (d->track == NULL) return 0;
    double pos = d->pos, at = now_seconds();
    if (d->playing && d->cmd[4][0] == 0)
        pos += (at - d->clock + d->bend * fmax(0, fmin(at, d->bendUntil) - d->clock)) * d->track->rate * d->speed;
    if (pos >= d->track->len) pos = d->track->len;
    return pos;
}

static void deck_set(Deck *d, double pos, int playing) {
    d->pos = pos < 0 ? 0 : pos;
    d->clock = now_seconds();
    d->playing = playing && d->track != NULL && d->pos < d->track->len;
}

/* A deck's gain: its volume and the engine's trim; 0 while the beat FX Mute (command 14, effect 1)
   is on and the deck's beat FX switch (mix group 23) too. */
static float deck_gain(Engine *e, int i) {
    return e->decks[0].cmd[14][1] != 0 && e->mixer[23][i] != 0 ? 0 : e->decks[i].volume * e->h.trim;
}

/* The deck a synced deck (mix group 7) follows: the other loaded deck with a grid that isn't synced. */
static Deck *sync_master(Engine *e, int deck) {
    for (int i = 0; i < DECKS; i++) {
        Deck *m = &e->decks[i];
        if (i != deck && m->track != NULL && m->track->bpm > 0 && e->mixer[7][i] == 0) return m;
    }
    return NULL;
}

/* --- WAV reading --- */

static uint32_t le32(const unsigned char *b) { return b[0] | b[1] << 8 | b[2] << 16 | (uint32_t) b[3] << 24; }
static uint16_t le16(const unsigned char *b) { return b[0] | b[1] << 8; }

/* The title in a LIST INFO chunk's INAM entry, wherever in the file the chunk stands. */
static void wav_title(FILE *f, char *title) {
    unsigned char ch[8], id[4];
    long at = ftell(f);
    fseek(f, 12, SEEK_SET);
    while (fread(ch, 1, 8, f) == 8) {
        uint32_t size = le32(ch + 4);
        long next = ftell(f) + size + (size & 1);
        if (memcmp(ch, "LIST", 4) == 0 && fread(id, 1, 4, f) == 4 && memcmp(id, "INFO", 4) == 0) {
            while (ftell(f) + 8 <= next && fread(ch, 1, 8, f) == 8) {
                uint32_t n = le32(ch + 4);
                if (memcmp(ch, "INAM", 4) == 0) {
                    title[fread(title, 1, n < 31 ? n : 31, f)] = 0;
                    break;
                }
                fseek(f, (long) (n + (n & 1)), SEEK_CUR);
            }
        }
        fseek(f, next, SEEK_SET);
    }
    fseek(f, at, SEEK_SET);
}

static WavFile *wav_open(const char *path, jlong *info) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) return NULL;
    unsigned char hdr[12], ch[8], fmt[40];
    int format = 0, channels = 0, bits = 0, rate = 0;
    if (fread(hdr, 1, 12, f) != 12 || memcmp(hdr, "RIFF", 4) != 0 || memcmp(hdr + 8, "WAVE", 4) != 0) {
        fclose(f);
        return NULL;
    }
    while (fread(ch, 1, 8, f) == 8) {
        uint32_t size = le32(ch + 4);
        if (memcmp(ch, "fmt ", 4) == 0) {
            size_t n = size < sizeof fmt ? size : sizeof fmt;
            if (n < 16 || fread(fmt, 1, n, f) != n) break;
            format = le16(fmt);
            channels = le16(fmt + 2);
            rate = (int) le32(fmt + 4);
            bits = le16(fmt + 14);
            if (format == 0xFFFE && n >= 26) format = le16(fmt + 24);
            fseek(f, (long) (size - n + (size & 1)), SEEK_CUR);
        } else if (memcmp(ch, "data", 4) == 0) {
            int ok = (format == 1 && (bits == 8 || bits == 16 || bits == 24 || bits == 32))
                    || (format == 3 && bits == 32);
            if (!ok || channels < 1 || rate <= 0) break;
            WavFile *w = make(sizeof(WavFile), K_FILE);
            w->f = f;
            w->format = format;
            w->channels = channels;
            w->bits = bits;
            w->rate = rate;
            w->frames = size / (channels * (bits / 8));
            wav_title(f, w->title);
            info[0] = rate;
            info[1] = w->frames;
            info[2] = 1;
            return w;
        } else {
            fseek(f, (long) (size + (size & 1)), SEEK_CUR);
        }
    }
    fclose(f);
    return NULL;
}

static int16_t sample16(const unsigned char *p, int format, int bits) {
    switch (bits) {
    case 8: return (int16_t) ((p[0] - 128) << 8);
    case 16: return (int16_t) le16(p);
    case 24: return (int16_t) (p[1] | p[2] << 8);
    default:
        if (format == 3) {
            float v;
            uint32_t u = le32(p);
            memcpy(&v, &u, 4);
            v = v > 1 ? 1 : v < -1 ? -1 : v;
            return (int16_t) lrintf(v * 32767);
        }
        return (int16_t) (le32(p) >> 16);
    }
}

/* Reads up to max frames as interleaved 16-bit stereo; returns frames, 0 at the end, -1 on error. */
static long wav_read(WavFile *w, int16_t *out, long max) {
    long left = w->frames - w->read;
    if (max > left) max = left;
    if (max <= 0) return 0;
    int bytes = w->bits / 8, stride = bytes * w->channels;
    unsigned char *buf = malloc((size_t) max * stride);
    if (buf == NULL) return -1;
    long got = (long) fread(buf, (size_t) stride, (size_t) max, w->f);
    for (long i = 0; i < got; i++) {
        unsigned char *p = buf + i * stride;
        out[2 * i] = sample16(p, w->format, w->bits);
        out[2 * i + 1] = w->channels > 1 ? sample16(p + bytes, w->format, w->bits) : out[2 * i];
    }
    free(buf);
    w->read += got;
    return got < max && ferror(w->f) ? -1 : got;
}

/* The title of the file the FfmpegReader reads on this thread: the samples appended next carry it. */
static __thread char read_title[32];

static void wav_close(WavFile *w) {
    if (w == NULL) return;
    fclose(w->f);
    free(w);
}

static long track_append(Track *t, const int16_t *pcm, long frames) {
    if (frames > t->cap - t->len) frames = t->cap - t->len;
    if (frames <= 0) return 0;
    memcpy(t->pcm + 2 * t->len, pcm, (size_t) frames * 2 * sizeof(int16_t));
    t->len += frames;
    return frames;
}

#define FN(name) JNIEXPORT JNICALL Java_com_brariria_app_audio_NativeEngine_##name
#define FF(name) JNIEXPORT JNICALL Java_com_brariria_app_audio_FfmpegReader_##name

/* --- handle ownership --- */

static Engine *made; /* the engine made last (not a receiver): the one automix mixes on */

jlong FN(create)(JNIEnv *env, jclass c) {
    Engine *e = make(sizeof(Engine), K_ENGINE);
    for (int i = 0; i < DECKS; i++) {
        e->decks[i].volume = 1.0f;
        e->decks[i].speed = 1.0;
        for (int k = 0; k < 8; k++) e->decks[i].cues[k] = -1;
    }
    e->made = now_seconds();
    made = e;
    return (jlong) (intptr_t) e;
}

jlong FN(createReceiver)(JNIEnv *env, jclass c) {
    Engine *mixing = made;
    jlong receiver = Java_com_brariria_app_audio_NativeEngine_create(env, c);
    made = mixing;
    return receiver;
}

void FN(destroy)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL) return;
    for (int i = 0; i < DECKS; i++) track_release(e->decks[i].track);
    if (e->carry != NULL) (*env)->DeleteGlobalRef(env, e->carry);
    if (made == e) made = NULL;
    free(e);
}

void FN(destroyReceiver)(JNIEnv *env, jclass c, jlong receiver) {
    Java_com_brariria_app_audio_NativeEngine_destroy(env, c, receiver);
}

/* --- configuration --- */

void FN(configure)(JNIEnv *env, jclass c, jlong handle, jintArray config) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || config == NULL) return;
    jsize n = (*env)->GetArrayLength(env, config);
    (*env)->GetIntArrayRegion(env, config, 0, n < 32 ? n : 32, e->config);
}

void FN(maintain)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL) return;
    /* Decks that ran off the end of their track stop there. */
    for (int i = 0; i < DECKS; i++) {
        Deck *d = &e->decks[i];
        if (d->playing && deck_pos(d) >= d->track->len) deck_set(d, d->track->len, 0);
    }
}

void FN(setStreaming)(JNIEnv *env, jclass c, jlong handle, jboolean streaming) {
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL) e->streaming = streaming;
}

/* --- decks and the shared grid --- */

jdouble FN(delay)(JNIEnv *env, jclass c, jlong handle) {
    return handle ? head(handle)->delay : 0;
}

/* Each deck's peak (0 to 127) over the PCM it played in the last 50 ms by the clock, times its gain;
   0 while it does not play. */
jboolean FN(levels)(JNIEnv *env, jclass c, jlong handle, jbyteArray out) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || out == NULL) return JNI_FALSE;
    jbyte lv[DECKS] = { 0 };
    for (int i = 0; i < DECKS; i++) {
        Deck *d = &e->decks[i];
        if (!d->playing) continue;
        long end = (long) deck_pos(d), f = end - d->track->rate / 20;
        int peak = 0;
        for (f = f < 0 ? 0 : f; f < end; f++) {
            for (int s = 0; s < 2; s++) if (abs(d->track->pcm[2 * f + s]) > peak) peak = abs(d->track->pcm[2 * f + s]);
        }
        lv[i] = (jbyte) lrintf(fminf(1, peak / 32768.0f * deck_gain(e, i)) * 127);
    }
    jsize n = (*env)->GetArrayLength(env, out);
    (*env)->SetByteArrayRegion(env, out, 0, n < DECKS ? n : DECKS, lv);
    return JNI_TRUE;
}

void FN(setGrid)(JNIEnv *env, jclass c, jlong handle, jdouble offset, jdouble interval) {
    if (!handle) return;
    head(handle)->gridOffset = offset;
    head(handle)->gridInterval = interval;
}

void FN(setDelay)(JNIEnv *env, jclass c, jlong handle, jdouble seconds) {
    if (handle) head(handle)->delay = seconds;
}

void FN(setGain)(JNIEnv *env, jclass c, jlong handle, jfloat trim, jdouble discover) {
    if (!handle) return;
    head(handle)->trim = trim;
    head(handle)->discover = discover;
}

void FN(finish)(JNIEnv *env, jclass c, jlong handle) {
    Track *t = as(handle, K_TRACK);
    Engine *e = as(handle, K_ENGINE);
    if (t != NULL) t->finished = 1;
    if (e != NULL) e->finished = 1;
}

jlong FN(startFrom)(JNIEnv *env, jclass c, jlong handle, jbyteArray packed, jdouble absTailBeat,
                    jlong entryMs, jdouble session, jdouble targetBpm, jdouble freezePhrase) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL) return 0;
    e->started = 1;
    e->blocks = packed != NULL ? (*env)->GetArrayLength(env, packed) : 0;
    e->timeline = entryMs / 1000.0;
    return e->blocks;
}

jlong FN(append)(JNIEnv *env, jclass c, jlong handle, jobject packed, jint count) {
    Track *t = as(handle, K_TRACK);
    Engine *e = as(handle, K_ENGINE);
    if (t != NULL) {
        int16_t *pcm = (*env)->GetDirectBufferAddress(env, packed);
        if (t->title[0] == 0) memcpy(t->title, read_title, sizeof t->title);
        return pcm == NULL ? 0 : track_append(t, pcm, count);
    }
    if (e != NULL) {
        e->blocks += count;
        return count;
    }
    return 0;
}

jlong FN(blocksReady)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    return e ? e->blocks : 0;
}

jlong FN(liveBlock)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    return e ? e->live : 0;
}

jbyteArray FN(takeCarry)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL && e->carry == NULL && e->wantCarry) {
        /* The stand-in streams nothing ahead of the outputs, so a handover carries no blocks. */
        e->wantCarry = 0;
        return (*env)->NewByteArray(env, 0);
    }
    if (e == NULL || e->carry == NULL) return NULL;
    jbyteArray carry = (*env)->NewLocalRef(env, e->carry);
    (*env)->DeleteGlobalRef(env, e->carry);
    e->carry = NULL;
    return carry;
}

jlong FN(takeRewound)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL) return 0;
    jlong r = e->rewound;
    e->rewound = 0;
    return r;
}

jboolean FN(started)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    return e != NULL && e->started;
}

void FN(wantCarry)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL) e->wantCarry = 1;
}

jboolean FN(timeline)(JNIEnv *env, jclass c, jlong handle, jdoubleArray out) {
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL && out != NULL && !e->started) {
        /* With no stream started, the outputs' clock: a frame played (48 kHz from when the engine
           was made), the monotonic time it played at (µs) and the rate. */
        double at = now_seconds();
        jdouble clock[3] = { floor((at - e->made) * 48000), 0, 48000 };
        clock[1] = (e->made + clock[0] / 48000) * 1e6;
        jsize n = (*env)->GetArrayLength(env, out);
        (*env)->SetDoubleArrayRegion(env, out, 0, n < 3 ? n : 3, clock);
        return JNI_TRUE;
    }
    if (e == NULL || out == NULL || !e->started) return JNI_FALSE;
    jdouble v[2] = { e->timeline, (jdouble) e->live };
    jsize n = (*env)->GetArrayLength(env, out);
    (*env)->SetDoubleArrayRegion(env, out, 0, n < 2 ? n : 2, v);
    return JNI_TRUE;
}

/* Mixes the playing decks into planes as interleaved 16-bit stereo; returns the frames written. */
jint FN(readBlock)(JNIEnv *env, jclass c, jlong handle, jint packed, jlong frames,
                   jbyteArray planes, jlongArray timeline) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || planes == NULL) return 0;
    jsize cap = (*env)->GetArrayLength(env, planes) / 4;
    if (frames > cap) frames = cap;
    if (frames <= 0) return 0;
    int16_t *out = calloc((size_t) frames * 2, sizeof(int16_t));
    for (int i = 0; i < DECKS; i++) {
        Deck *d = &e->decks[i];
        if (!d->playing) continue;
        long start = (long) deck_pos(d);
        /* Of the beat effects only Mute is played. */
        float gain = deck_gain(e, i);
        for (long f = 0; f < frames && start + f < d->track->len; f++) {
            for (int s = 0; s < 2; s++) {
                float v = out[2 * f + s] + d->track->pcm[2 * (start + f) + s] * gain;
                out[2 * f + s] = (int16_t) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
            }
        }
    }
    (*env)->SetByteArrayRegion(env, planes, 0, (jsize) frames * 4, (jbyte *) out);
    free(out);
    e->live++;
    e->timeline += (double) frames / (e->decks[0].track ? e->decks[0].track->rate : 48000);
    if (timeline != NULL && (*env)->GetArrayLength(env, timeline) > 0) {
        jlong t = (jlong) (e->timeline * 1e6);
        (*env)->SetLongArrayRegion(env, timeline, 0, 1, &t);
    }
    return (jint) frames;
}

/* --- status --- */

/* Output devices, seven values each: the devices last configured (count, then per device id, channels,
   outputs and three values per output), each open and playing with no latency or delay measured. */
jint FN(status)(JNIEnv *env, jclass c, jlong handle, jdoubleArray out) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || out == NULL) return 0;
    jsize cap = (*env)->GetArrayLength(env, out) / 7;
    int n = 0;
    for (int i = 1, g = 0; g < e->config[0] && n < cap && i + 2 < 32; g++, n++) {
        jdouble v[7] = { e->config[i], 0, 1, 0, 0, 0, 0 };
        (*env)->SetDoubleArrayRegion(env, out, n * 7, 7, v);
        i += 3 + 3 * e->config[i + 2];
    }
    return n;
}

/* 0 position ms, 1 ms of track per ms, 2 playing, 3 ran off the end, 4 speed change (-1 for none),
   5 tempo, 6 to 13 hot cue positions in ms (-1 for none), 14 loaded, 15 loop length in beats,
   16 loop start in ms, 17 following a master's tempo, 18 on the beat (its first quarter, while
   playing on a grid); as DeckSyncCoroutine reads them. A synced deck takes the speed that gives
   its master's tempo (the master's bpm × speed ÷ its own bpm) and reports a change once in 4. */
void FN(deckStatus)(JNIEnv *env, jclass c, jlong handle, jint deck, jdoubleArray out) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || out == NULL || deck < 0 || deck >= DECKS) return;
    Deck *d = &e->decks[deck];
    jdouble v[19] = { 0 };
    v[4] = -1;
    for (int i = 6; i < 14; i++) v[i] = -1;
    Deck *m = e->mixer[7][deck] != 0 && d->track != NULL && d->track->bpm > 0 ? sync_master(e, deck) : NULL;
    if (m != NULL && fabs(m->track->bpm * m->speed / d->track->bpm - d->speed) > 1e-4) {
        deck_set(d, deck_pos(d), d->playing);
        d->speed = v[4] = m->track->bpm * m->speed / d->track->bpm;
    }
    if (d->track != NULL) {
        double rate = d->track->rate, pos = deck_pos(d), beat = (pos * 1000 / rate - d->track->firstBeatMs) * d->track->bpm / 60000;
        v[0] = pos * 1000 / rate;
        v[1] = d->playing && d->cmd[4][0] == 0 ? d->speed : 0;
        v[2] = d->playing;
        v[3] = d->track->len > 0 && pos >= d->track->len;
        v[5] = d->speed;
        for (int i = 0; i < 8; i++) v[6 + i] = d->cues[i];
        v[14] = 1;
        v[15] = d->loopBeats;
        v[16] = d->loopStartMs;
        v[17] = m != NULL;
        v[18] = d->playing && d->track->bpm > 0 && beat >= 0 && beat - floor(beat) < 0.25;
    }
    jsize n = (*env)->GetArrayLength(env, out);
    (*env)->SetDoubleArrayRegion(env, out, 0, n < 19 ? n : 19, v);
}

/* --- automix --- */

jlong FN(automixCreate)(JNIEnv *env, jclass c) {
    return (jlong) (intptr_t) make(sizeof(Automix), K_AUTOMIX);
}

void FN(automixDestroy)(JNIEnv *env, jclass c, jlong handle) {
    free(as(handle, K_AUTOMIX));
}

void FN(automixEnable)(JNIEnv *env, jclass c, jlong handle, jboolean on) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a == NULL) return;
    a->enabled = on;
    a->state = on;
    a->primed = a->offer = 0;
    for (int k = 0; k < 5; k++) a->set[k] = NAN;
    a->clock = now_seconds();
    a->deck = 0;
    a->asked = -1;
    a->held[0] = a->held[1] = 0;
}

void FN(automixPick)(JNIEnv *env, jclass c, jlong handle, jint kind) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a != NULL) a->picked = kind;
}

void FN(automixMixNow)(JNIEnv *env, jclass c, jlong handle) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a != NULL) a->mixNow = 1;
}

/* Pending events; this stand-in raises none. */
jint FN(automixOff)(JNIEnv *env, jclass c, jlong handle, jdoubleArray out) {
    return 0;
}

/* The one option: the incoming deck's track once its map is set, as four fields (the beat the mix
   starts on, the track's tempo, the beats to the mix, a same-artist flag left 0) and its title; its
   hash stays empty. */
jint FN(automixOptions)(JNIEnv *env, jclass c, jlong handle, jdoubleArray fields, jbyteArray titles,
                        jbyteArray hashes) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a == NULL || !a->enabled || !a->offer) return 0;
    jdouble v[4] = { floor(a->point), a->bpm[1 - a->deck], a->left > 0 ? a->left : 0, 0 };
    if (fields != NULL && (*env)->GetArrayLength(env, fields) >= 4) (*env)->SetDoubleArrayRegion(env, fields, 0, 4, v);
    if (titles != NULL && (*env)->GetArrayLength(env, titles) >= 32) (*env)->SetByteArrayRegion(env, titles, 0, 32, (jbyte *) a->title);
    return 1;
}

/* A deck's map as LambdaDispatcher passes it: the deck, its load token, the beats its body starts and
   ends on, the count of entries and their tempos, energies, keys, loudness, speeds, options and hash
   flags, and four rows of grid flags. Automix keeps the beats and the tempo (the entries' mean). */
void FN(automixSetMap)(JNIEnv *env, jclass c, jlong handle, jint slot, jint token, jdouble startBeat,
                       jdouble endBeat, jint count, jfloatArray tempos, jfloatArray energies, jfloatArray keys,
                       jfloatArray loudness, jfloatArray speeds, jbyteArray options, jbyteArray hashes,
                       jbyteArray grid) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a == NULL || slot < 0 || slot >= 16) return;
    int n = tempos != NULL ? (*env)->GetArrayLength(env, tempos) : 0, used = 0;
    double sum = 0;
    jfloat *t = n > 0 ? (*env)->GetFloatArrayElements(env, tempos, NULL) : NULL;
    for (int i = 0; i < n && i < count; i++) {
        if (t[i] > 0) sum += t[i], used++;
    }
    if (t != NULL) (*env)->ReleaseFloatArrayElements(env, tempos, t, JNI_ABORT);
    a->slotSet[slot] = 1;
    a->maps++;
    a->token[slot] = token;
    a->start[slot] = startBeat;
    a->end[slot] = endBeat;
    a->bpm[slot] = used ? sum / used : 0;
}

void FN(automixClearMap)(JNIEnv *env, jclass c, jlong handle, jint slot) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a != NULL && slot >= 0 && slot < 16) {
        a->slotSet[slot] = 0;
        a->maps++;
    }
}

/* A level event {1, 0, key, value, value != 0}; watch is the level's place in seen and set, or -1. */
static int automix_level(Automix *a, jdouble *ev, int n, int watch, int key, double value) {
    jdouble e[5] = { 1, 0, key, value, value != 0 };
    memcpy(ev + 5 * n, e, sizeof e);
    if (watch >= 0) a->set[watch] = (float) value;
    return n + 1;
}

/* The crossfader (mixer 1, -1 at A) and the volumes (mixer 16 and 32) at p of the mix from deck o. */
static int automix_fade(Automix *a, jdouble *ev, int n, int o, double p) {
    n = automix_level(a, ev, n, 0, 1, (2 * p - 1) * (o == 0 ? 1 : -1));
    n = automix_level(a, ev, n, 1 + o, 16 + 16 * o, p > 0.5 ? 2 - 2 * p : 1);
    return automix_level(a, ev, n, 2 - o, 32 - 16 * o, p < 0.5 ? 2 * p : 1);
}

/*
 * One step over the status block (30 doubles a deck: load token, tempo, key, length ms, position ms,
 * play level, ..., tempo level at 8, volume at 9; [60] the crossfader, [61] 1 while candidates remain).
 * A crossfader, volume or tempo that changed and was not set here ends automix with event {3}. While
 * the other deck holds a fresh track, the mix comes at the playing deck's map end (or its length less
 * the mix), counted on its grid, or at once after mix now; it lasts the incoming map's start in beats
 * (at least one), starts the incoming deck and moves the crossfader and volumes over to it, then stops
 * the deck it left. The deck to load next, while it holds none, gets one event {2, deck} asking for a
 * track and then waits for it, or {3} (finished) when no candidate remains. Returns the number of
 * 5-double events written to out.
 */
jint FN(automixStep)(JNIEnv *env, jclass c, jlong handle, jdoubleArray sec, jdoubleArray out) {
    static const int watched[5] = { 60, 9, 39, 8, 38 };
    Automix *a = as(handle, K_AUTOMIX);
    if (a == NULL || !a->enabled || sec == NULL || (*env)->GetArrayLength(env, sec) < 62) return 0;
    jdouble st[62], ev[8 * 5] = {0};
    int n = 0, moved = 0;
    (*env)->GetDoubleArrayRegion(env, sec, 0, 62, st);
    for (int k = 0; k < 5; k++) {
        float v = (float) st[watched[k]];
        moved |= a->primed && v != a->seen[k] && v != a->set[k];
        a->seen[k] = v;
    }
    if (!a->primed && st[35] != 0 && st[5] == 0) a->deck = 1;
    a->primed = 1;
    int next = 1 - a->deck;
    double *p = st + a->deck * 30, *in = st + next * 30;
    int fresh = in[0] != 0 && in[0] != a->held[next];
    Track *t = made != NULL ? made->decks[next].track : NULL;
    memcpy(a->title, t != NULL ? t->title : "", t != NULL ? sizeof a->title : 1);
    a->offer = fresh && a->slotSet[next] && a->token[next] == in[0];
    double bpm = p[1] > 0 ? p[1] : a->slotSet[a->deck] ? a->bpm[a->deck] : 0;
    double beats = a->offer && a->start[next] > 0 ? a->start[next] : 1;
    int mapped = a->slotSet[a->deck] && a->token[a->deck] == p[0] && a->end[a->deck] > 0;
    a->point = mapped ? a->end[a->deck] : p[3] * bpm / 60000 - beats;
    if (moved) {
        ev[0] = 3;
        a->enabled = a->state = 0;
        n = 1;
    } else if (a->state == 4) {
        double done = a->mixBpm > 0 ? (now_seconds() - a->mixAt) * a->mixBpm / 60 / a->mixBeats : 1;
        n = automix_fade(a, ev, n, a->deck, done < 1 ? done : 1);
        if (done >= 1) {
            if (p[5] != 0) n = automix_level(a, ev, n, -1, (a->deck + 1) << 8 | 1, 1);
            a->held[a->deck] = p[0];
            a->deck = next;
            a->state = 1;
        }
    } else if (fresh) {
        a->left = a->point - p[4] * bpm / 60000;
        a->state = bpm > 0 ? 3 : 1;
        if (a->mixNow || (a->state == 3 && p[5] != 0 && a->left <= 0)) {
            a->state = 4;
            a->left = 0;
            a->mixAt = now_seconds();
            a->mixBeats = beats;
            a->mixBpm = a->bpm[next] > 0 ? a->bpm[next] : in[1] > 0 ? in[1] : bpm;
            if (in[5] == 0) n = automix_level(a, ev, n, -1, (next + 1) << 8 | 1, 1);
            n = automix_fade(a, ev, n, a->deck, 0);
        }
    } else if (a->asked != next) {
        a->state = 1;
        if (st[61] != 0) {
            ev[0] = 2;
            ev[1] = next;
            a->asked = next;
        } else {
            ev[0] = 3;
            a->enabled = a->state = 0;
        }
        n = 1;
    }
    a->mixNow = 0;
    if (out != NULL && n > 0 && (*env)->GetArrayLength(env, out) >= n * 5) (*env)->SetDoubleArrayRegion(env, out, 0, n * 5, ev);
    return n;
}

/* State (0 off, 1 on, 3 a mix coming, 4 mixing), playing deck, deck to load, beats to the mix, pick,
   options revision; the text, in states 3 and 4, is the incoming track's title. */
void FN(automixStatus)(JNIEnv *env, jclass c, jlong handle, jdoubleArray sec, jbyteArray out) {
    Automix *a = as(handle, K_AUTOMIX);
    if (a == NULL) return;
    int state = a->enabled ? a->state : 0;
    jdouble v[6] = { state, a->deck, 1 - a->deck, a->left, (jdouble) a->picked, a->maps };
    jsize n = sec != NULL ? (*env)->GetArrayLength(env, sec) : 0;
    if (n > 0) (*env)->SetDoubleArrayRegion(env, sec, 0, n < 6 ? n : 6, v);
    jsize cap = out != NULL ? (*env)->GetArrayLength(env, out) : 0;
    const char *text = state >= 3 ? a->title : "";
    jsize len = (jsize) strlen(text) + 1;
    if (cap > 0) (*env)->SetByteArrayRegion(env, out, 0, len < cap ? len : cap, (const jbyte *) text);
}

/* --- tracks and stems --- */

jboolean FN(chirp)(JNIEnv *env, jclass c, jlong receiver, jint stem, jint cueTrack, jlong tx, jint drain) {
    return as(receiver, K_ENGINE) != NULL;
}

/* A track of capacity frames at rate, with its grid: the first beat in ms and the bpm (0 for none). */
jlong FN(newTrack)(JNIEnv *env, jclass c, jlong capacity, jint rate, jdouble firstBeatMs, jdouble bpm) {
    if (capacity <= 0 || rate <= 0) return 0;
    Track *t = make(sizeof(Track), K_TRACK);
    if (t == NULL) return 0;
    t->pcm = malloc((size_t) capacity * 2 * sizeof(int16_t));
    if (t->pcm == NULL) {
        free(t);
        return 0;
    }
    t->cap = capacity;
    t->rate = rate;
    t->firstBeatMs = firstBeatMs;
    t->bpm = bpm;
    return (jlong) (intptr_t) t;
}

jboolean FN(attachStem)(JNIEnv *env, jclass c, jlong handle, jint stem, jlong source) {
    Track *t = as(handle, K_TRACK), *s = as(source, K_TRACK);
    if (t == NULL || s == NULL || stem < 0 || stem >= STEMS) return JNI_FALSE;
    s->h.refs++;
    track_release(t->stems[stem]);
    t->stems[stem] = s;
    t->stemMask |= 1 << stem;
    return JNI_TRUE;
}

/* Deck commands; 1 is play (non-zero) or stop, as the deck's playing level sends it, 3 the jog:
   while the wheel is touched (4, non-zero) value 0 moves the deck by param turns of 1800 ms,
   else it bends the speed by param for 100 ms, 5 on a press places hot cue value at the position
   or, when placed, jumps to it, 6 clears hot cue value, 7 seeks to param ms, 9 sets a loop of
   value/64 beats from the current position, or leaves the loop of that length (the loop is
   reported, not played), the rest are kept. */
void FN(command)(JNIEnv *env, jclass c, jlong handle, jint deck, jint kind, jint value, jfloat param) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || deck < 0 || deck >= DECKS || kind < 0 || kind >= 16) return;
    Deck *d = &e->decks[deck];
    if (kind == 1) deck_set(d, deck_pos(d), param != 0);
    /* A touch holds the deck where it is; the release lets it play on from there. */
    if (kind == 4) deck_set(d, deck_pos(d), d->playing);
    if (kind == 3 && d->track != NULL && d->cmd[4][0] != 0 && value == 0) {
        deck_set(d, deck_pos(d) + param * 1.8 * d->track->rate, d->playing);
    } else if (kind == 3) {
        deck_set(d, deck_pos(d), d->playing);
        d->bend = param;
        d->bendUntil = d->clock + 0.1;
    }
    if (kind == 5 && param != 0 && d->track != NULL) {
        double *cue = &d->cues[value & 7];
        if (*cue < 0) *cue = deck_pos(d) * 1000 / d->track->rate;
        else deck_set(d, *cue * d->track->rate / 1000, d->playing);
    }
    if (kind == 6) d->cues[value & 7] = -1;
    if (kind == 7) {
        deck_set(d, d->track ? param * (double) d->track->rate / 1000 : 0, d->playing);
        return;
    }
    if (kind == 9) {
        int leave = d->loopBeats == value / 64.0;
        d->loopBeats = leave ? 0 : value / 64.0;
        d->loopStartMs = d->track && !leave ? deck_pos(d) * 1000 / d->track->rate : 0;
        return;
    }
    d->cmd[kind][value & 7] = param;
}

/* The stand-in's own reading, for tests (engine.EngineState): the param a deck command kind last
   set for value; the soundboard's pad i is kind 13, value i on deck 0. */
JNIEXPORT jfloat JNICALL Java_engine_EngineState_command(JNIEnv *env, jclass c, jlong handle, jint deck, jint kind,
                                                         jint value) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || deck < 0 || deck >= DECKS || kind < 0 || kind >= 16) return 0;
    return e->decks[deck].cmd[kind][value & 7];
}

void FN(commandAt)(JNIEnv *env, jclass c, jlong handle, jint deck, jint kind, jint value, jfloat param,
                   jlong tag) {
    Java_com_brariria_app_audio_NativeEngine_command(env, c, handle, deck, kind, value, param);
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL && deck >= 0 && deck < DECKS && kind >= 0 && kind < 16) e->decks[deck].cmdTag[kind] = (double) tag;
}

/* Puts track into the engine's deck, stopped at its start. */
void FN(load)(JNIEnv *env, jclass c, jlong handle, jint deck, jlong track) {
    Engine *e = as(handle, K_ENGINE);
    Track *t = as(track, K_TRACK);
    if (e == NULL || deck < 0 || deck >= DECKS) return;
    Deck *d = &e->decks[deck];
    if (t != NULL) t->h.refs++;
    track_release(d->track);
    d->track = t;
    memset(d->cmd, 0, sizeof d->cmd);
    d->loopBeats = d->loopStartMs = 0;
    for (int k = 0; k < 8; k++) d->cues[k] = -1;
    deck_set(d, 0, 0);
}

void FN(retain)(JNIEnv *env, jclass c, jlong handle) {
    if (as(handle, K_TRACK)) head(handle)->refs++;
}

void FN(release)(JNIEnv *env, jclass c, jlong handle) {
    track_release(as(handle, K_TRACK));
}

void FN(mix)(JNIEnv *env, jclass c, jlong handle, jint group, jint index, jfloat level) {
    Engine *e = as(handle, K_ENGINE);
    if (e == NULL || group < 0 || group >= 24 || index < 0 || index >= 64) return;
    e->mixer[group][index] = level;
    /* Group 1 is a channel's volume fader, group 6 a deck's speed. */
    if (group == 1 && index < DECKS) e->decks[index].volume = level;
    if (group == 6 && index < DECKS) {
        Deck *d = &e->decks[index];
        deck_set(d, deck_pos(d), d->playing);
        d->speed = level;
    }
}

void FN(hold)(JNIEnv *env, jclass c, jlong handle) {
    Engine *e = as(handle, K_ENGINE);
    if (e != NULL) e->held = 1;
}

jboolean FN(expectStems)(JNIEnv *env, jclass c, jlong handle, jint mask) {
    Track *t = as(handle, K_TRACK);
    if (t == NULL) return JNI_FALSE;
    t->stemMask = mask;
    return JNI_TRUE;
}

/* --- file decoding --- */

jlong FN(fileOpen)(JNIEnv *env, jclass c, jstring path, jlongArray info) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    jlong v[3] = { 0 };
    WavFile *w = wav_open(p, v);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (w != NULL) (*env)->SetLongArrayRegion(env, info, 0, 3, v);
    return (jlong) (intptr_t) w;
}

/* Decodes up to frames frames of file into track; 0 at the end, -1 on an error. */
jlong FN(fileDecode)(JNIEnv *env, jclass c, jlong file, jlong track, jlong frames) {
    WavFile *w = as(file, K_FILE);
    Track *t = as(track, K_TRACK);
    if (w == NULL || t == NULL) return -1;
    int16_t *buf = malloc((size_t) frames * 2 * sizeof(int16_t));
    long n = buf ? wav_read(w, buf, frames) : -1;
    if (n > 0) track_append(t, buf, n);
    if (t->title[0] == 0) memcpy(t->title, w->title, sizeof t->title);
    free(buf);
    return n;
}

void FN(fileClose)(JNIEnv *env, jclass c, jlong file) {
    wav_close(as(file, K_FILE));
}

/* --- observation --- */

jlong FN(stemOf)(JNIEnv *env, jclass c, jlong handle, jint side) {
    Track *t = as(handle, K_TRACK);
    return t != NULL && side >= 0 && side < STEMS ? (jlong) (intptr_t) t->stems[side] : 0;
}

jlong FN(outputs)(JNIEnv *env, jclass c, jlong receiver) {
    return as(receiver, K_ENGINE) ? receiver : 0;
}

/* --- FfmpegReader: the same WAV reader, giving interleaved 16-bit stereo --- */

jlong FF(open)(JNIEnv *env, jclass c, jstring path, jlongArray info) {
    return Java_com_brariria_app_audio_NativeEngine_fileOpen(env, c, path, info);
}

jint FF(read)(JNIEnv *env, jclass c, jlong handle, jobject buffer, jint maxSamples) {
    WavFile *w = as(handle, K_FILE);
    int16_t *out = (*env)->GetDirectBufferAddress(env, buffer);
    jlong cap = (*env)->GetDirectBufferCapacity(env, buffer) / 4;
    if (w == NULL || out == NULL) return -1;
    memcpy(read_title, w->title, sizeof read_title);
    return (jint) wav_read(w, out, maxSamples < cap ? maxSamples : cap);
}

void FF(close)(JNIEnv *env, jclass c, jlong handle) {
    read_title[0] = 0;
    wav_close(as(handle, K_FILE));
}
