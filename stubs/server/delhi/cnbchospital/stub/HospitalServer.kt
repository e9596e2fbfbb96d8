/*
 * Stand-in for the hospital's API server, which can't be had here. It answers the calls of
 * ApiInterface from its own state: the starting data of stubs/server-data.json, the files under
 * stubs/storage/, and what the app sends it (devices, OTPs, patients, bookings, uploads). The OTP
 * that an SMS gateway would send is written to the console instead.
 */
package delhi.cnbchospital.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class HospitalServer(private val stubs: File = File("stubs")) {
    private val gson = Gson()
    private val data: JsonObject = JsonParser().parse(File(stubs, "server-data.json").readText()).asJsonObject
    private val pageSize = data["pageSize"].asInt
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The last OTP made for each mobile number, as the SMS gateway would have sent it. */
    val otps = HashMap<String, String>()
    val devices = HashMap<String, String>()
    private val passwords = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    val bookings = ArrayList<MutableMap<String, Any>>()
    private val prescriptions = ArrayList<MutableMap<String, String>>()
    private val uploads = HashMap<String, ByteArray>()

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val clinicFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
    private val stampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): HospitalServer {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, """{"responseCode":"500","responseMessage":"${e.message}"}""")
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val query = parse(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = if (type.startsWith("application/x-www-form-urlencoded")) parse(String(body)) else emptyMap()
        val device = ex.requestHeaders.getFirst("API-TOKEN").orEmpty()
        val doctor = tokens[ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")]
        val parts = path.split("/")
        when {
            path.startsWith("storage/") -> {
                val file = File(stubs, path)
                val bytes = uploads[parts.last()] ?: if (file.isFile) file.readBytes() else null
                if (bytes == null) reply(ex, 404, "") else reply(ex, 200, bytes, "application/octet-stream")
            }
            path == "api/otp" -> {
                val mobile = form["mobile"].orEmpty()
                val otp = Random.nextInt(100000, 1000000).toString()
                otps[mobile] = otp
                println("SMS to $mobile: your CNBC Hospital OTP is $otp")
                answer(ex, "800", "OTP sent to $mobile")
            }
            path == "api/verify" -> {
                val mobile = form["mobile"].orEmpty()
                if (otps[mobile] != null && otps[mobile] == form["otp"]) {
                    otps.remove(mobile)
                    answer(ex, "800", "Verified", "version" to mobile)
                } else answer(ex, "801", "The OTP is wrong or has expired")
            }
            path == "api/hardware" -> {
                val id = "DEV" + (devices.size + 1001)
                devices[id] = form["mobile"].orEmpty()
                answer(ex, "800", "Device registered", "token" to id)
            }
            path == "api/clinic" -> json(ex, mapOf("code" to "800", "doctors" to clinic()))
            path == "api/states" -> json(ex, data["states"].asJsonArray.map {
                mapOf("idState" to it.asJsonObject["idState"].asString, "stateName" to it.asJsonObject["stateName"].asString)
            })
            parts[0] == "api" && parts[1] == "district" -> json(ex, data["states"].asJsonArray
                .map { it.asJsonObject }.filter { it["idState"].asString == parts[2] }
                .flatMap { it["districts"].asJsonArray.map { d -> mapOf("districtName" to d.asString) } })
            path.startsWith("api/doctor/") -> doctorCall(ex, parts, query, form, doctor)
            path == "api/update" -> {
                val booking = bookings.firstOrNull { it["idBooking"].toString() == form["idBooking"] }
                val date = runCatching { clinicFormat.parse(form["date"]) }.getOrNull()
                if (booking == null || date == null) answer(ex, "404", "No such booking or date") else {
                    booking["appointDate"] = dayFormat.format(date)
                    answer(ex, "800", "Booking moved to ${form["date"]}")
                }
            }
            device !in devices -> answer(ex, "401", "Device not registered", status = 401)
            path == "api/appointment" -> book(ex, device, JsonParser().parse(String(body)).asJsonObject)
            path == "api/bookings" -> json(ex, bookings.filter { it["device"] == device })
            parts[1] == "cancel" -> {
                val booking = bookings.firstOrNull { it["idBooking"].toString() == parts[2] && it["device"] == device }
                if (booking == null) answer(ex, "404", "No such booking") else {
                    booking["status"] = "1"
                    answer(ex, "800", "Booking cancelled")
                }
            }
            path == "api/prescription" && ex.requestMethod == "POST" -> upload(ex, device, type, body)
            path == "api/prescription" -> json(ex, prescriptions.filter { it["device"] == device })
            path == "api/reports" -> json(ex, data["labReports"].asJsonArray.map { it.asJsonObject }
                .filter { it["mobile"].asString == devices[device] })
            else -> reply(ex, 404, "")
        }
    }

    /** Departments with the next dates, within bookableDays, on which their doctor sits. */
    private fun clinic() = data["departments"].asJsonArray.map { it.asJsonObject }.map { dept ->
        val days = dept["weekDays"].asString.split(",")
        val cal = Calendar.getInstance()
        val dates = ArrayList<String>()
        repeat(data["bookableDays"].asInt) {
            cal.add(Calendar.DATE, 1)
            if (SimpleDateFormat("EEE", Locale.US).format(cal.time).uppercase() in days) dates.add(clinicFormat.format(cal.time))
        }
        mapOf(
            "departmentName" to dept["departmentName"].asString, "idDoctor" to dept["idDoctor"].asString,
            "doctorName" to dept["doctorName"].asString, "weekDays" to dept["weekDays"].asString, "appointment" to dates
        )
    }

    private fun book(ex: HttpExchange, device: String, patient: JsonObject) {
        val name = "${patient.str("firstName")} ${patient.str("lastName")}".trim()
        val dept = data["departments"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["departmentName"].asString == patient.str("department") }
        val date = runCatching { clinicFormat.parse(patient.str("bookDate")) }.getOrNull()
        if (name.isEmpty() || dept == null || date == null) {
            answer(ex, "701", "A name, a department and a date are needed to book")
            return
        }
        val day = dayFormat.format(date)
        val token = bookings.count { it["appointDate"] == day && it["department"] == dept["departmentName"].asString } + 1
        val uhid = patient.str("uHid").ifEmpty { "CNBC" + (2001 + bookings.size) }
        bookings.add(mutableMapOf(
            "device" to device, "idBooking" to bookings.size + 1, "idPatient" to patient.str("idPatient"),
            "idRevisit" to "0", "name" to name, "age" to patient.str("age").ifEmpty { patient.str("dob") },
            "sex" to patient.str("sex"), "status" to "0", "department" to dept["departmentName"].asString,
            "doctorName" to dept["doctorName"].asString, "appointDate" to day, "room" to dept["room"].asString,
            "uHid" to uhid, "tokenNo" to token.toString()
        ))
        answer(ex, "700", "Appointment booked for $name on ${patient.str("bookDate")}: token $token, room ${dept["room"].asString}")
    }

    /** Reads the prescriptionFile part of a multipart body and keeps it under storage/prescription/. */
    private fun upload(ex: HttpExchange, device: String, type: String, body: ByteArray) {
        val boundary = "--" + type.substringAfter("boundary=")
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split(boundary).firstOrNull { it.contains("name=\"prescriptionFile\"") }
        if (part == null) {
            answer(ex, "404", "No file")
            return
        }
        val headers = part.substringBefore("\r\n\r\n")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val extension = if (headers.contains("application/pdf")) "pdf" else "jpeg"
        val name = "upload-${prescriptions.size + 1}.$extension"
        uploads[name] = content
        prescriptions.add(mutableMapOf(
            "device" to device, "idPrescription" to (prescriptions.size + 1).toString(),
            "prescriptionImage" to name, "created_at" to stampFormat.format(Date())
        ))
        answer(ex, "800", "Prescription uploaded")
    }

    private fun doctorCall(ex: HttpExchange, parts: List<String>, query: Map<String, String>, form: Map<String, String>, doctor: String?) {
        if (parts[2] == "auth") {
            val login = data["doctorLogins"].asJsonArray.map { it.asJsonObject }.firstOrNull {
                it["username"].asString == form["username"] &&
                    (passwords[it["username"].asString] ?: it["password"].asString) == form["password"]
            }
            if (login == null) answer(ex, "401", "Invalid username or password", status = 401) else {
                val token = "T" + Random.nextLong(1_000_000_000L, 9_999_999_999L)
                tokens[token] = login["username"].asString
                json(ex, mapOf("responseCode" to "800", "name" to login["name"].asString, "token" to token))
            }
            return
        }
        if (doctor == null) {
            answer(ex, "401", "Login again", status = 401)
            return
        }
        val login = data["doctorLogins"].asJsonArray.map { it.asJsonObject }.first { it["username"].asString == doctor }
        val patients = data["patients"].asJsonArray.map { it.asJsonObject }.filter { it["idDoctor"] == login["idDoctor"] }
        val page = query["page"]?.toIntOrNull() ?: 1
        when (parts[2]) {
            "reset" -> {
                passwords[doctor] = form["password"].orEmpty()
                answer(ex, "800", "Password changed")
            }
            "patients" -> {
                val today = dayFormat.format(Date())
                page(ex, patients.map { patientRow(it) }.filter { query["filter"] != "today" || it["dateOfAdmission"] == today }, page)
            }
            "search" -> page(ex, patients.map { patientRow(it) }
                .filter { it["fullName"].toString().contains(query["name"].orEmpty(), ignoreCase = true) }, page)
            else -> {
                val patient = patients.firstOrNull { it["id"].asString == parts[3] }
                val rows = when (parts[2]) {
                    "prescription" -> patient?.get("prescriptions")?.asJsonArray?.map { gson.fromJson(it, Map::class.java) }
                    "reports" -> patient?.get("reports")?.asJsonArray?.map { gson.fromJson(it, Map::class.java) }
                    else -> patient?.get("visits")?.asJsonArray?.map { mapOf("visits" to it.asString) }
                }
                page(ex, rows.orEmpty(), page)
            }
        }
    }

    private fun patientRow(patient: JsonObject): Map<String, String> {
        val admitted = Calendar.getInstance()
        admitted.add(Calendar.DATE, -patient["admittedDaysAgo"].asInt)
        return listOf("id", "fullName", "height", "weight", "circumference", "age", "dob", "gender")
            .associateWith { patient.str(it) } + ("dateOfAdmission" to dayFormat.format(admitted.time))
    }

    private fun page(ex: HttpExchange, rows: List<Any>, page: Int) {
        val lastPage = maxOf(1, (rows.size + pageSize - 1) / pageSize)
        val current = page.coerceIn(1, lastPage)
        json(ex, mapOf("current" to current, "lastPage" to lastPage,
            "data" to rows.drop((current - 1) * pageSize).take(pageSize)))
    }

    private fun JsonObject.str(name: String) = if (has(name) && !get(name).isJsonNull) get(name).asString else ""

    private fun parse(text: String?) = text.orEmpty().split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun answer(ex: HttpExchange, code: String, message: String, vararg extra: Pair<String, String>, status: Int = 200) =
        reply(ex, status, gson.toJson(mapOf("responseCode" to code, "responseMessage" to message) + extra))

    private fun json(ex: HttpExchange, value: Any) = reply(ex, 200, gson.toJson(value))

    private fun reply(ex: HttpExchange, status: Int, text: String) = reply(ex, status, text.toByteArray(), "application/json")

    private fun reply(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }
}
