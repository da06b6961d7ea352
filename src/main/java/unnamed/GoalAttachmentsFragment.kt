/*
 * Hosts the goal attachment list: the user picks a photo or video, it is uploaded, and each file's
 * state is kept in selectedFilesState of the parent fragment's AttachmentViewModel. A pick is
 * copied to the cache and checked by handlePickedFiles. It then goes to uploadFile, whose LiveData
 * drives updateAttachmentStatus through LOADING, SUCCESS or ERROR. That method rebuilds the list,
 * matching rows to the file by size and name, and saves the attachments after a success. The
 * activity view model's isSubmitting is kept true while any row is UPLOADING. onViewCreated must
 * complete before any upload, since it assigns both view models.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentBean.FileData
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder
import javax.inject.Inject

class GoalAttachmentsFragment : Fragment() {

    /**
     * Set in onAttach from the app component; if the component is null it stays unset and
     * onViewCreated returns early, leaving both view models unassigned.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var viewModel: AttachmentViewModel
    var binding: GoalAttachmentsBinding? = null
    /**
     * Built on first use in onViewCreated; it reads accentColorLazy only then, so declaring that
     * field later is harmless. The same adapter instance is kept across view recreations.
     */
    val attachmentAdapter= lazy(){GoalAttachmentsAdapter(true, accentColorLazy.value, AttachmentActionListener(this@GoalAttachmentsFragment)) }
    /**
     * Read on first use, so viewModel must already be assigned; the cached value then holds for
     * the fragment's lifetime, even across view recreation.
     */
    val maxFileCountLazy = lazy { viewModel.maxFileCount }
    /**
     * requireView throws if this is first read while no view exists; after that the cached color
     * is reused.
     */
    val accentColorLazy = lazy { com.google.android.material.color.MaterialColors.getColor(requireView(), androidx.appcompat.R.attr.colorPrimary) }
    val maxFileSizeLazy = lazy { viewModel.maxFileSize }
    val unusedLazy = lazy{0}

    /** The system's document picker (the smart-card detail's MediaPicker), registered as the fragment is built. */
    val mediaPicker = MediaPicker(WeakReference(this)).also { lifecycle.addObserver(it) }

    /**
     * One observer instance, re-registered on each new view, that hands every list to the adapter.
     */
    val attachmentsObserver = Observer<List<FileData>>{ filesList ->
        attachmentAdapter.value.submitList(filesList)
    }

    val supportedMimeTypes = hashSetOf(
        "video/avi",
        "video/mov",
        "video/quicktime",
        "image/bmp",
        "image/x-ms-bmp",
        "image/gif",
        "image/jpg",
        "image/jpeg",
        "image/jpe",
        "image/png"
    )

    override fun onAttach(context: Context) {

        // Any other source of the factory is absent; without a component, no injection takes
        // place.
        LearningApp.component?.let {
            viewModelFactory=it.viewModelFactory.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=GoalAttachmentsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view-dependent code using binding!! must therefore run only while a view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::viewModelFactory.isInitialized) return
        val factory=viewModelFactory

        // With no activity, mainActivityViewModel stays unassigned and later uses of it throw.
        activity?.let{

            mainActivityViewModel =ViewModelProvider(it,factory).get(MainActivityViewModel::class.java);
        }

        // Scoped to the parent fragment, so fragments under the same parent share this
        // AttachmentViewModel; requireParentFragment throws if there is none.
        val owner=requireParentFragment()

         viewModel = ViewModelProvider(owner, factory)[AttachmentViewModel::class.java]

        binding!!.attachmentsRecyclerView.adapter=attachmentAdapter.value

        viewModel.attachmentsListState.observe(viewLifecycleOwner, attachmentsObserver)
        viewModel.attachmentsState.observe(viewLifecycleOwner, GoalAttachmentsObserver(this))

        val accentColor = accentColorLazy.value

        binding!!.progressIndicator.setIndicatorColor(accentColor)
        applyButtonColors(binding!!.buttonUploadAttachment, accentColor)

        binding!!.buttonUploadAttachment.setOnClickListener(UploadClickListener(this@GoalAttachmentsFragment))


       // Each emission rescans the LiveData's current value rather than the lambda argument.
       // Example: rows [UPLOADED, UPLOADING] post true; [UPLOADED, RETRY], an empty list or null
       // post false.
       viewModel.selectedFilesState.observe(viewLifecycleOwner) {


           var allFilesUploaded = true

           this.viewModel.selectedFilesState.value?.let {

               for (fileData in it){

                    if (fileData.attachmentStatus == GoalAttachmentBean.AttachmentStatus.UPLOADING){
                        allFilesUploaded=false
                        break
                    }
               }
           }

           if (allFilesUploaded) {
               mainActivityViewModel.isSubmitting.postValue(false)
           } else {
               mainActivityViewModel.isSubmitting.postValue(true)
           }

        }


        // Results are keyed by these request strings and delivered only while this fragment is at
        // least started: the options sheet's Photos / Videos pick an image / a video.
        childFragmentManager.setFragmentResultListener("PHOTOS_SELECTED", viewLifecycleOwner) { _, _ -> pickFile("image/*") }
        childFragmentManager.setFragmentResultListener("VIDEOS_SELECTED", viewLifecycleOwner) { _, _ -> pickFile("video/*") }
    }

    /**
     * Picks one file of the kind; its copy in the cache, under the picked file's name, goes to handlePickedFiles
     * (a failure to showPickerError).
     */
    fun pickFile(mimeType: String) {
        mediaPicker.mimeTypes = arrayOf(mimeType)
        // Every pick uses this one cache path. The copy is then renamed to the picked file's name
        // in the same directory; if renameTo returns false the state's file is null, and
        // handlePickedFiles reports it unavailable.
        mediaPicker.filePath = requireContext().cacheDir.path + "/goalAttachments/picked"
        mediaPicker.shouldSaveFile = true
        // The first lambda receives successful picks, the second failures, which carry only their
        // reason.
        mediaPicker.launch({ files ->
            handlePickedFiles(files.map { picked ->
                val copy = File(picked.dataPath.orEmpty())
                val named = File(copy.parentFile, picked.name ?: copy.name)
                AttachmentState(named.takeIf { copy.renameTo(it) }, picked.mimeType)
            })
        }, { files -> showPickerError(files.map { AttachmentState(failureReason = it.failureReason) }) })
    }

    /**
     * Only the first entry's reason is shown. FILE_COUNT_EXCEED and EXCEPTION_IN_CONTENT_RESOLVER
     * show nothing. An empty list or a null reason gives the not-selected snackbar.
     */
    fun showPickerError(selectedFiles: List<AttachmentState>) {
        val attachmentState = selectedFiles.firstOrNull()

        when (attachmentState?.failureReason) {
            UploadFailureReason.FILE_COUNT_EXCEED -> {
            }

            UploadFailureReason.FILE_SIZE_EXCEED -> {
                // Reading maxFileSizeLazy here requires viewModel to be assigned.
                val message = getString(
                    R.string.sorry_the_file_size_limit_is,
                    NumberUtils.formatFileSize(maxFileSizeLazy.value.toLong())
                )
                showToast(0, this, message)
            }

            UploadFailureReason.PERMISSION_ISSUE -> {
                showSnackbar(binding!!.root, getString(R.string.permission_message_document))
            }

            UploadFailureReason.EXCEPTION_IN_CONTENT_RESOLVER -> {
            }

            UploadFailureReason.OTHER_REASON -> {
                showSnackbar(binding!!.root, getString(R.string.file_not_selected))
            }

            null -> {
                showSnackbar(binding!!.root, getString(R.string.file_not_selected))
            }
        }
    }

    /**
     * Only the first picked file is used. Checks run in order: none picked, then MIME type (a null
     * type counts as unsupported), then a missing file.
     */
    fun handlePickedFiles(selectedFiles: List<AttachmentState>) {
        val attachmentState = selectedFiles.firstOrNull()

        if (attachmentState == null) {
            showSnackbar(binding!!.root, getString(R.string.file_not_available))
            return
        }
        if (!supportedMimeTypes.contains(attachmentState.mimeType)) {
            showSnackbar(
                binding!!.root,
                getString(R.string.sorry_the_file_type_is_not_supported)
            )
            return
        }

        val file = attachmentState.file
        if (file == null) {
            showSnackbar(binding!!.root, getString(R.string.file_not_available))
            return
        }

        uploadFile(file)
    }

    fun uploadFile(file: File) {
        val fileName = file.name


        // Each call observes a fresh LiveData for the view's lifetime. Its results are tied back
        // to a row only through this file's name and size.
        viewModel.uploadAttachment(file, fileName).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Because the list is rebuilt into a LinkedHashSet, a repeated LOADING for the
                // same file adds an equal FileData and so no second row.
                ResultStatus.LOADING -> updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.UPLOADING, null, "")
                ResultStatus.SUCCESS -> updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.UPLOADED,
                    resource.data?.id,
                    resource.data?.fileName.orEmpty()
                )
                // A failure marks the row RETRY and keeps the local path for onRetry.
                ResultStatus.ERROR -> updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.RETRY, null, "")
            }
        }

    }

    /**
     * Rows are matched to the file only by byte size and display name, whatever their status. Two
     * selected files with equal name and size therefore change together.
     */
    fun updateAttachmentStatus(
        file: File,
        status: GoalAttachmentBean.AttachmentStatus,
        serverId: Long?,
        serverFileName: String
    ) {

        // Keeps list order and drops entries equal to ones already added.
        val finalList = LinkedHashSet<GoalAttachmentBean.FileData>()
        val currentViewModelList = viewModel.selectedFilesState.value

        when (status) {
            GoalAttachmentBean.AttachmentStatus.UPLOADING -> {
                currentViewModelList?.forEach {
                    finalList.add(it)
                }

                val displayFileName = file.name
                // File.length returns 0 for a file that does not exist.
                val fileSize = file.length()

                finalList.add(
                    FileData(
                        displayName= displayFileName, fileSize=fileSize, attachmentStatus=status
                    )
                )
                viewModel.selectedFilesState.value =finalList
                mainActivityViewModel.isSubmitting.postValue(true)
            }

            GoalAttachmentBean.AttachmentStatus.UPLOADED -> {
                currentViewModelList?.forEach {

                    val fileSize = file.length()
                    val isUploadingSet = it.fileSize == fileSize && it.displayName == file.name
                    if (isUploadingSet) {
                        // A missing server id is stored as 0.
                        val id = serverId ?: 0L
                        // Example: serverFileName "a b.png" and displayName "photo.png" give
                        // "~/common/ReadFile.aspx?SubPath=Goal&FileName=a+b.png&originalFileName=photo.png";
                        // URLEncoder uses form encoding, so spaces become '+'. onOpen later strips
                        // "~/" and prefixes the server base URL.
                        val tempUrl = "~/common/ReadFile.aspx?SubPath=Goal&FileName=${URLEncoder.encode(serverFileName, "UTF-8")}&originalFileName=${URLEncoder.encode(it.displayName.orEmpty(), "UTF-8")}"
                        finalList.add(
                            it.copy(
                                filePath=tempUrl,
                                serverFileName=serverFileName,
                                serverId=id,
                                attachmentStatus=status
                            )
                        )
                    } else {
                        finalList.add(it)
                    }
                }

                viewModel.selectedFilesState.value = finalList

                // Every successful upload persists the whole updated list.
                viewModel.saveAttachments().observe(viewLifecycleOwner, MainActivityStateObserver(this, 0))
                // Stays true only while another row is still UPLOADING. Example: when the second
                // of two concurrent uploads succeeds, false is posted.
                mainActivityViewModel.isSubmitting.postValue(finalList.any { it.attachmentStatus == GoalAttachmentBean.AttachmentStatus.UPLOADING })
            }

            GoalAttachmentBean.AttachmentStatus.RETRY -> {
                currentViewModelList?.forEach {
                    val fileSize = file.length()
                    val isUploadingSet = it.fileSize == fileSize && it.displayName == file.name
                    if (isUploadingSet) {
                        val id = serverId ?: 0L

                        finalList.add(
                            it.copy(
                                filePath=file.absolutePath,
                                serverFileName=serverFileName,
                                serverId=id,
                                attachmentStatus=status
                            )
                        )
                    } else {
                        finalList.add(it)
                    }
                }

                viewModel.selectedFilesState.value = finalList
                mainActivityViewModel.isSubmitting.postValue(finalList.any { it.attachmentStatus == GoalAttachmentBean.AttachmentStatus.UPLOADING })
            }
        }
    }
    
    companion object{
        /**
         * saveAttachments is called before the row is removed. The removal then runs on each value
         * the returned LiveData emits, observed on the view lifecycle, so a view must exist.
         * Subtraction uses equality, so only a row equal in every field is dropped.
         */
        fun refreshAttachment(fragment: GoalAttachmentsFragment, selectedAttachment: GoalAttachmentBean.FileData){
           
            fragment.viewModel.saveAttachments().observe(fragment.viewLifecycleOwner) {
                fragment.viewModel.selectedFilesState.value =
                    fragment.viewModel.selectedFilesState.value.orEmpty() - selectedAttachment
            }
            
        }
        
    }
}
