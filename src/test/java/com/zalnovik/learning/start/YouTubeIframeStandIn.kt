package com.zalnovik.learning.start

import org.jsoup.nodes.Document

/**
 * YouTube's IFrame player API (the script `https://www.youtube.com/iframe_api` that the YouTube player's page loads):
 * YouTube's servers are not here, so a page that loads it gets this stand-in instead (ScreenDriver runs it after the
 * page's own scripts, as the page's `defer` asks). Its player is ready at once, plays or cues the video it is given and
 * tells the page's events, as YouTube's does; it draws no video: the player's element shows the video id and the state.
 * Also the browser's timers the page calls, which Rhino has not (they do nothing here).
 */
class YouTubeIframeStandIn(private val doc: Document) {

    /** The player's element shows [text] (YouTube puts its iframe there). */
    fun show(elementId: String, text: String) {
        doc.getElementById(elementId)?.tagName("p")?.text(text)
    }

    companion object {
        const val API = "https://www.youtube.com/iframe_api"

        val SCRIPT = """
            function setInterval() { return 0; }
            function clearInterval() {}
            function setTimeout() { return 0; }
            function clearTimeout() {}
            var YT = {
              PlayerState: { UNSTARTED: -1, ENDED: 0, PLAYING: 1, PAUSED: 2, BUFFERING: 3, CUED: 5 },
              Player: function(elementId, config) {
                var names = { '-1': 'unstarted', '0': 'ended', '1': 'playing', '2': 'paused', '3': 'buffering', '5': 'cued' };
                var videoId = config.videoId || '';
                var state = -1;
                var events = config.events || {};
                function change(s) {
                  state = s;
                  YouTubeIframeStandIn.show(elementId, 'YouTube video ' + videoId + ': ' + names[String(s)]);
                  if (events.onStateChange) events.onStateChange({ data: s });
                }
                this.loadVideoById = function(id, start) { videoId = id; change(YT.PlayerState.PLAYING); };
                this.cueVideoById = function(id, start) { videoId = id; change(YT.PlayerState.CUED); };
                this.playVideo = function() { change(YT.PlayerState.PLAYING); };
                this.pauseVideo = function() { change(YT.PlayerState.PAUSED); };
                this.seekTo = function(seconds, allowSeekAhead) {};
                this.getDuration = function() { return 0; };
                this.getCurrentTime = function() { return 0; };
                this.getVideoLoadedFraction = function() { return 0; };
                this.getPlaylist = function() { return undefined; };
                this.getPlaylistIndex = function() { return -1; };
                YouTubeIframeStandIn.show(elementId, 'YouTube video ' + videoId + ': ' + names[String(state)]);
                if (events.onReady) events.onReady({ target: this });
              }
            };
            if (typeof onYouTubeIframeAPIReady == 'function') onYouTubeIframeAPIReady();
        """.trimIndent()
    }
}
