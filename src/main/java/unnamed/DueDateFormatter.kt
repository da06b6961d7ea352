package unnamed

import com.zalnovik.learning.R
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Holds two unrelated duties: the due-date label text and color for the UI, and the table that
 * pairs each logged message class with its encoder.
 */
class DueDateFormatter {

    companion object {
        @JvmField
        val INSTANCE = DueDateFormatter()

        /**
         * Returns the due date as text in the user's format and time zone, paired with a color
         * resource for its urgency. The color is always black, yellow or red.
         */
        @JvmStatic
        fun formatDueDate(date: Date?, userDateFormat: String, timeZoneOffset: String?): Pair<String?, Int> {
            // With no date there is no text, and the color stays neutral black.
            if (date == null) {
                return Pair(null, R.color.black)
            }
            // The offset is appended to "UTC", so "+05:30" becomes "UTC+05:30". A null offset
            // passes a null zone on to the conversion.
            val timeZone = if (timeZoneOffset != null) "UTC$timeZoneOffset" else null
            val convertDateToUserTimeZone = DateUtils.convertDateToUserTimeZone(date, userDateFormat, timeZone)
            // The first element is the converted Date and may be null. The second element is the
            // text returned to the caller.
            val first = convertDateToUserTimeZone.first as Date?
            var colorRes = R.color.black
            // When conversion yields no date, the text is still returned but the color stays
            // black.
            if (first != null) {
                val zoneOffset = ZoneOffset.UTC
                // Counts whole calendar days from today to the due day, with both days taken in
                // UTC, so the time of day is ignored. Near midnight, "today" in UTC can differ
                // from the device's local day. Example: today the 10th and due the 12th gives 2
                // (red). Due the 22nd gives 12 (yellow), and due the 23rd gives 13 (black).
                // Overdue dates give negative counts, so they also fall into red.
                val between = ChronoUnit.DAYS.between(LocalDate.now(zoneOffset), first.toInstant().atZone(zoneOffset).toLocalDate())
                // Red when due within two days, yellow when due within twelve days.
                if (between <= 2) {
                    colorRes = R.color.color_due_date_red
                } else if (between < 13) {
                    colorRes = R.color.color_due_date_yellow
                }
            }
            // The color is computed from the converted date, but the text is whatever the
            // conversion produced. Both come from the same conversion, so they always describe the
            // same moment.
            return Pair(convertDateToUserTimeZone.second, colorRes)
        }
    }

    // Registers the encoder used for each logged message type.
    fun registerMappings(adapter: EncoderRegistry) {
        // Pairings go by class, not by name. Several encoders are named unlike the type they
        // serve, such as FiveExtensionRegistrar for DownloadInfo or NoOpSerializer for LabelInfo.
        // Check the encoder itself before moving or swapping a line.
        adapter.register(InferenceEvent::class.java, InferenceEventEncoder.INSTANCE)
        adapter.register(SessionInfo::class.java, SessionInfoEncoder.INSTANCE)
        adapter.register(ModelInfo::class.java, ModelInfoEncoder.INSTANCE)
        adapter.register(ImageInfo::class.java, ImageInfoEncoder.INSTANCE)
        adapter.register(DetectorOptions::class.java, DetectorOptionsEncoder.INSTANCE)
        adapter.register(PipelineStats::class.java, PipelineStatsEncoder.INSTANCE)
        adapter.register(DownloadInfo::class.java, FiveExtensionRegistrar.INSTANCE)
        adapter.register(DownloadStatus::class.java, DownloadStatusEncoder.INSTANCE)
        adapter.register(LatencyStats::class.java, LatencyStatsEncoder.INSTANCE)
        adapter.register(LanguageInfo::class.java, LanguageInfoEncoder.INSTANCE)
        adapter.register(ErrorInfo::class.java, ErrorInfoEncoder.INSTANCE)
        adapter.register(DeviceInfo::class.java, DeviceModelEncoder.INSTANCE)
        adapter.register(FrameInfo::class.java, FrameInfoEncoder.INSTANCE)
        adapter.register(AccelerationInfo::class.java, ProtoDescriptorRegistrar.INSTANCE)
        adapter.register(ResultInfo::class.java, ResultInfoEncoder.INSTANCE)
        adapter.register(OptionsInfo::class.java, ProtoMessageEncoders.INSTANCE)
        adapter.register(LabelInfo::class.java, NoOpSerializer.INSTANCE)
        adapter.register(TranslationInfo::class.java, TranslationInfoEncoder.INSTANCE)
        adapter.register(TranslationStats::class.java, TranslationStatsEncoder.INSTANCE)
        adapter.register(TranslationOptions::class.java, TranslationOptionsEncoder.INSTANCE)
        adapter.register(FaceInfo::class.java, ModelEncoder.INSTANCE)
        adapter.register(HardwareInfo::class.java, HardwareInfoEncoder.INSTANCE)
        adapter.register(FaceOptions::class.java, PolicyEncoder.INSTANCE)
        adapter.register(BarcodeInfo::class.java, BarcodeInfoEncoder.INSTANCE)
        adapter.register(BarcodeOptions::class.java, BarcodeEncoderRegistrar.INSTANCE)
        adapter.register(BarcodeStats::class.java, BarcodeStatsEncoder.INSTANCE)
        adapter.register(BarcodeFormatInfo::class.java, BarcodeFormatInfoEncoder.INSTANCE)
        // Marker and placeholder types are registered like any other message class, so each has
        // its own encoder entry as well.
        adapter.register(EmptyHolder2::class.java, EmptyHolder2Encoder.INSTANCE)
        adapter.register(TextInfo::class.java, TextInfoEncoder.INSTANCE)
        adapter.register(TextOptions::class.java, TextOptionsEncoder.INSTANCE)
        adapter.register(ReservedMarker::class.java, ReservedMarkerEncoder.INSTANCE)
        adapter.register(PoseInfo::class.java, PoseInfoEncoder.INSTANCE)
        adapter.register(Placeholder2::class.java, Placeholder2Encoder.INSTANCE)
        adapter.register(PlaceholderValue::class.java, PlaceholderValueEncoder.INSTANCE)
        adapter.register(SegmentationInfo::class.java, SegmentationInfoEncoder.INSTANCE)
        adapter.register(SegmentationOptions::class.java, SegmentationOptionsEncoder.INSTANCE)
        adapter.register(SmartReplyInfo::class.java, SmartReplyInfoEncoder.INSTANCE)
        adapter.register(SmartReplyOptions::class.java, SmartReplyOptionsEncoder.INSTANCE)
        adapter.register(EntityInfo::class.java, EntityInfoEncoder.INSTANCE)
        adapter.register(ObjectInfo::class.java, ObjectInfoEncoder.INSTANCE)
        adapter.register(EntityOptions::class.java, MessageEncoder.INSTANCE)
        adapter.register(EntityStats::class.java, NoOpSerializerTwo.INSTANCE)
        adapter.register(EntityResult::class.java, CnRegistration.INSTANCE)
        adapter.register(LanguageIdOptions::class.java, LanguageIdOptionsEncoder.INSTANCE)
        adapter.register(CustomModelInfo::class.java, CustomModelInfoEncoder.INSTANCE)
        adapter.register(EmptyPlaceholderB::class.java, ExtensionRegistrar.INSTANCE)
        adapter.register(ClientInfo::class.java, ClientInfoEncoder.INSTANCE)
        adapter.register(ClientOptions::class.java, ClientModelEncoder.INSTANCE)
        adapter.register(ClientStats::class.java, ClientStatsEncoder.INSTANCE)
        // ObjectEncoderContext and EncodedWriter are registered as message classes in the same way
        // as the info, options and stats types. Their encoders are chosen here exactly like the
        // others.
        adapter.register(ObjectEncoderContext::class.java, SecondaryRegistryConfig.INSTANCE)
        adapter.register(AppInfo::class.java, ExtrasRegistrar.INSTANCE)
        adapter.register(AppOptions::class.java, AppProtoCodec.INSTANCE)
        adapter.register(EncodedWriter::class.java, EncoderRegistrar6.INSTANCE)
        adapter.register(BuildInfo::class.java, PolicyEncoderRegistrar.INSTANCE)
        adapter.register(ConfigInfo::class.java, ConfigInfoEncoder.INSTANCE)
        adapter.register(ConfigStats::class.java, ConfigStatsEncoder.INSTANCE)
        adapter.register(EmptyHolder::class.java, EncoderRegistrar5.INSTANCE)
        adapter.register(ClassifierInfo::class.java, ClassifierInfoEncoder.INSTANCE)
        adapter.register(EmptyMarker::class.java, CodecRegistry.INSTANCE)
        adapter.register(ObjectOptions::class.java, ObjectEncoderRegistrar.INSTANCE)
        adapter.register(DurationInfo::class.java, DurationInfoEncoder.INSTANCE)
        adapter.register(AutoMlInfo::class.java, MessageTypeRegistry1.INSTANCE)
        adapter.register(StubValue2::class.java, EncoderRegistrar3.INSTANCE)
        adapter.register(EmptyPlaceholderC::class.java, MetricsEncoder.INSTANCE)
        adapter.register(AutoMlOptions::class.java, ProtoEncoderRegistrar.INSTANCE)
        adapter.register(AutoMlStats::class.java, SchemaRegistrar.INSTANCE)
        adapter.register(CloudInfo::class.java, CloudInfoEncoder.INSTANCE)
        adapter.register(CloudOptions::class.java, MessageTypeRegistry2.INSTANCE)
        adapter.register(CloudStats::class.java, CloudStatsEncoder.INSTANCE)
        adapter.register(CloudResult::class.java, CloudResultEncoder.INSTANCE)
        adapter.register(DocumentInfo::class.java, ProtoEncoderRegistrar3.INSTANCE)
        adapter.register(ProtoWriter::class.java, ProtoSchemaRegistry.INSTANCE)
        adapter.register(EmptyPlaceholder2::class.java, EmptyPlaceholder2Encoder.INSTANCE)
        adapter.register(ProtoHolder::class.java, ExtensionRegistrar3.INSTANCE)
        adapter.register(EmptyHolder8::class.java, RegistryConfig.INSTANCE)
        adapter.register(DocumentOptions::class.java, DefaultPropertyCodec.INSTANCE)
        adapter.register(DocumentStats::class.java, DocumentStatsEncoder.INSTANCE)
        adapter.register(StubValue3::class.java, EncoderRegistrar.INSTANCE)
        adapter.register(ScannerInfo::class.java, ThreeExtensionRegistrar.INSTANCE)
        adapter.register(ScannerOptions::class.java, SettingsRegistrar.INSTANCE)
        adapter.register(ModelDownloadInfo::class.java, DownloadRegistrar.INSTANCE)
        adapter.register(EmptyHolder4::class.java, EncoderRegistrar2.INSTANCE)
        adapter.register(EmptyHolder7::class.java, EmptyHolder7Encoder.INSTANCE)
        adapter.register(ModelDownloadOptions::class.java, ProtoEncodersModule.INSTANCE)
        adapter.register(ReservedUtils::class.java, ProtoEncoderRegistry.INSTANCE)
        adapter.register(ModelDownloadStats::class.java, ProtoConfig2.INSTANCE)
        adapter.register(ModelLoadInfo::class.java, EncoderConfig2.INSTANCE)
        adapter.register(ModelLoadStats::class.java, ModelLoadStatsEncoder.INSTANCE)
        adapter.register(Placeholder::class.java, PlaceholderEncoder.INSTANCE)
        adapter.register(RemoteModelInfo::class.java, EncoderRegistrar7.INSTANCE)
        adapter.register(RemoteModelOptions::class.java, RemoteModelOptionsEncoder.INSTANCE)
        adapter.register(RemoteModelStats::class.java, RemoteModelStatsEncoder.INSTANCE)
        adapter.register(LanguageIdStats::class.java, LanguageIdStatsEncoder.INSTANCE)
        adapter.register(ObjectStats::class.java, ObjectStatsEncoder.INSTANCE)
        adapter.register(EmptyHolder6::class.java, ProtoEncoderRegistrar4.INSTANCE)
        adapter.register(AggregatedStats::class.java, AggregatedStatsEncoder.INSTANCE)
        adapter.register(ResultOptions::class.java, MessageTypeRegistry3.INSTANCE)
        adapter.register(ObjectResult::class.java, EventEncoder2.INSTANCE)
        adapter.register(InputInfo::class.java, InputInfoEncoder.INSTANCE)
        adapter.register(InputOptions::class.java, InputOptionsEncoder.INSTANCE)
        adapter.register(InputStats::class.java, InputStatsEncoder.INSTANCE)
        adapter.register(InputFormat::class.java, InputFormatEncoder.INSTANCE)
        adapter.register(InputResult::class.java, EventEncoderRegistrar.INSTANCE)
        adapter.register(PoseOptions::class.java, ProtoEncoder.INSTANCE)
        adapter.register(PoseStats::class.java, PoseStatsEncoder.INSTANCE)
        adapter.register(AccuracyInfo::class.java, AccuracyInfoEncoder.INSTANCE)
        adapter.register(ModelValidationInfo::class.java, ModelValidationInfoEncoder.INSTANCE)
        adapter.register(ModelValidationOptions::class.java, ModelValidationOptionsEncoder.INSTANCE)
        adapter.register(ModelValidationStats::class.java, ModelValidationStatsEncoder.INSTANCE)
        adapter.register(AnalyticsInfo::class.java, LessonEventRegistrar.INSTANCE)
        adapter.register(DelegateInfo::class.java, DelegateInfoEncoder.INSTANCE)
        adapter.register(DelegateOptions::class.java, DataEncoder.INSTANCE)
        adapter.register(DelegateStats::class.java, DelegateStatsEncoder.INSTANCE)
        adapter.register(LabelOptions::class.java, LabelOptionsEncoder.INSTANCE)
        adapter.register(LabelStats::class.java, DualConfigCodec.INSTANCE)
        adapter.register(LabelResult::class.java, LabelResultEncoder.INSTANCE)
        adapter.register(CameraInfo::class.java, MessageSchemaRegistrar.INSTANCE)
        adapter.register(CameraOptions::class.java, ConfigRegistrar.INSTANCE)
        adapter.register(ContourInfo::class.java, ContourInfoEncoder.INSTANCE)
        adapter.register(ContourOptions::class.java, ContourOptionsEncoder.INSTANCE)
        adapter.register(ContourStats::class.java, ContourStatsEncoder.INSTANCE)
        adapter.register(ContourResult::class.java, ContourResultEncoder.INSTANCE)
        adapter.register(StorageInfo::class.java, EncoderRegistrar4.INSTANCE)
        adapter.register(StorageOptions::class.java, ProtoEncoderRegistrar2.INSTANCE)
        adapter.register(LanguageIdResult::class.java, LanguageIdResultEncoder.INSTANCE)
        adapter.register(LanguageIdInfo::class.java, LanguageIdInfoEncoder.INSTANCE)
        adapter.register(DigitalInkInfo::class.java, DigitalInkInfoEncoder.INSTANCE)
        adapter.register(DigitalInkOptions::class.java, DigitalInkOptionsEncoder.INSTANCE)
        adapter.register(SelfieInfo::class.java, SelfieInfoEncoder.INSTANCE)
        adapter.register(SelfieOptions::class.java, ConfigCodec.INSTANCE)
        adapter.register(SelfieStats::class.java, SelfieStatsEncoder.INSTANCE)
        adapter.register(SelfieResult::class.java, SelfieResultEncoder.INSTANCE)
        adapter.register(SubjectInfo::class.java, SubjectInfoEncoder.INSTANCE)
        adapter.register(SubjectOptions::class.java, SubjectOptionsEncoder.INSTANCE)
        adapter.register(ObjectDetectorInfo::class.java, EncoderRegistration.INSTANCE)
        adapter.register(EmptyPlaceholder::class.java, EventEncoder.INSTANCE)
        adapter.register(BarcodeResult::class.java, BarcodeResultEncoder.INSTANCE)
        adapter.register(BarcodeScannerInfo::class.java, BarcodeScannerInfoEncoder.INSTANCE)
        adapter.register(BarcodeScannerOptions::class.java, BarcodeScannerOptionsEncoder.INSTANCE)
        adapter.register(EventMetadata::class.java, PrimaryEventRegistrar.INSTANCE)
        adapter.register(EqualityStub::class.java, ExtensionRegistrar2.INSTANCE)
    }
}
