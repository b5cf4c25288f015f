/*
 * Resolves the app's data-layer objects from Koin and checks what they return from the class
 * rule's backend. The data covered is stations, moods and mood stations, the on-air schedule and
 * current track, playlists and podcast episodes. Each test blocks on a source's first value, so
 * the checks see complete HTTP results. URLs are compared relative to backend.baseUrl().
 */
package com.sylerio.guacamole.injection.koin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.bff.podcasts.Episode;
import com.global.guacamole.data.bff.podcasts.EpisodesApi;
import com.global.guacamole.data.mood.MoodServiceDTO;
import com.global.guacamole.data.mood.MoodServiceWithIdDTO;
import com.global.guacamole.data.schedule.ScheduleEpisodeDTO;
import com.global.guacamole.data.services.BrandServiceDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.playlists.api.IPlaylistObservable;
import com.global.playlists.api.Playlist;
import com.global.podcasts.api.IPodcastsRepo;
import com.global.stations.StationsModel;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.BackendForApp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import retrofit2.HttpException;

/** The data layer as the app wires it, against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {
    /**
     * Public and static, as JUnit needs for a class rule.
     */
    @ClassRule
    public static final BackendForApp backend = new BackendForApp();

    @Test
    public void stationListComesInSortOrderWithBrands() {
        List<BrandServiceDTO> stations = get(StationsModel.class).getStationsObservable().blockingFirst();

        // sorted() uses BrandServiceDTO's natural order, so the expected list follows that order,
        // not alphabetical order.
        List<String> sorted = StreamSupport.stream(stations).sorted()
                .map(station -> Brand.getBrand(station) + " " + station.getName()).collect(Collectors.toList());
        assertEquals(List.of("HEART Heart", "CAPITAL Capital", "SMOOTH Smooth"), sorted);
    }

    @Test
    public void moodsAndMoodStationsComeFromTheServicesConfig() {
        MoodsModel moods = get(MoodsModel.class);

        // toBlocking().first() is the RxJava 1 blocking call, unlike the rx2 blockingFirst used in
        // the other tests.
        List<MoodServiceWithIdDTO> moodList = moods.getMoods().toBlocking().first();
        assertEquals(List.of(140, 141, 142), StreamSupport.stream(moodList).map(MoodServiceWithIdDTO::getId).collect(Collectors.toList()));
        List<MoodServiceWithIdDTO> chill = moods.getMoodStationsForMood(140).toBlocking().first();
        // Only the stations of mood 140 are returned.
        assertEquals(List.of(1401, 1402), StreamSupport.stream(chill).map(MoodServiceWithIdDTO::getId).collect(Collectors.toList()));

        // The mood station is looked up by its id as a string.
        MoodServiceDTO station = moods.getMoodStation("1401").blockingFirst();
        assertEquals("Heart Chill", station.getStation().getDisplayName());
        assertEquals(Brand.HEART, Brand.getBrand(station));
        assertEquals(backend.baseUrl() + "streams/heart-chill", station.getFeatures().getRadio().getStreamUrl());
    }

    @Test
    public void unknownMoodStationGivesNotFound() {
        get(MoodsModel.class).getMoodStation("9999").test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(error -> error instanceof HttpException && ((HttpException) error).code() == 404);
    }

    @Test
    public void stationPageGetsOnAirEpisodeAndCurrentTrack() {
        ILocalizationModel localization = get(ILocalizationModel.class);
        // The localized HEART station's id keys the schedule lookup below.
        int stationId = localization.getLocalizedStationObservable(Brand.HEART).blockingFirst().get().getId();
        ScheduleEpisodeDTO episode = get(ILiveEpisodeObservable.class).getOnAirEpisode(stationId).blockingFirst().get();
        Date now = new Date();
        // Half-open window: the start is inclusive and the end exclusive.
        assertTrue(!now.before(episode.getFrom()) && now.before(episode.getTo()));

        LocalizationDetailsDTO details = localization.getDetailsObservable(Brand.HEART).blockingFirst();
        String trackApiUrl = details.getFeatures().getRadio().getTrackApiUrl();
        // The track API is built from the URL given in HEART's details.
        assertEquals("Paper Boats", get(ApiFactory.class).createTrackApi(trackApiUrl).getCurrentTrack().blockingGet().getTitle());
    }

    @Test
    public void playlistDetailsComeFromTheBff() {
        Playlist playlist = get(IPlaylistObservable.class).getPlaylistDetails("501").blockingFirst();
        // Compared through Playlist's equals.
        assertEquals(new Playlist("Drive Time Anthems", "Big singalongs for the journey home"), playlist);
    }

    @Test
    public void podcastEpisodeLeadsToItsPodcast() {
        Episode episode = get(EpisodesApi.class).episode(backend.baseUrl() + "podcasts/p1/episodes/p1e1").blockingGet();
        assertEquals(backend.baseUrl() + "media/p1e1.mp3", episode.getEnclosureUrl());
        // Follows the episode's show link to fetch the podcast itself.
        assertEquals("The Morning Chat", get(IPodcastsRepo.class).getPodcastData(episode.getShow().getLink().getHref()).blockingGet().getTitle());
    }
}
