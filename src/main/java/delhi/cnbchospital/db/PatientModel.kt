/*
 * Maps each registered patient to one row of the Room table PATIENTS, one column per property.
 * Every column except the generated key idPatient and the Boolean isBook is a String that starts
 * empty, so an unfilled form field is stored as "" rather than null. Rows are written through
 * RegistrationRepo.insert(PatientModel) and read through its patients LiveData.
 */
package delhi.cnbchospital.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PATIENTS")
class PatientModel {
    /**
     * Room treats a key of 0 as unset, so inserting with the default 0 lets SQLite assign a fresh
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idPatient")
    var idPatient = 0

    @ColumnInfo(name = "category")
    var category = ""

    /**
     * Room stores this Boolean as an integer, 0 or 1.
     */
    @ColumnInfo(name = "isBook")
    var isBook = false

    @ColumnInfo(name = "title")
    var title = ""

    @ColumnInfo(name = "firstName")
    var firstName = ""

    @ColumnInfo(name = "lastName")
    var lastName = ""

    @ColumnInfo(name = "sex")
    var sex = ""

    /**
     * Measurements are text, so SQL comparisons or ORDER BY on them are lexical, not numeric.
     */
    @ColumnInfo(name = "height")
    var height = ""

    @ColumnInfo(name = "weight")
    var weight = ""

    @ColumnInfo(name = "headCircle")
    var headCircle = ""

    /**
     * Dates are held as unparsed strings, so no format is enforced on insert.
     */
    @ColumnInfo(name = "dob")
    var dob = ""

    @ColumnInfo(name = "age")
    var age = ""

    @ColumnInfo(name = "bloodGroup")
    var bloodGroup = ""

    @ColumnInfo(name = "religion")
    var religion = ""

    @ColumnInfo(name = "nationality")
    var nationality = ""

    @ColumnInfo(name = "relation")
    var relation = ""

    @ColumnInfo(name = "relationName")
    var relationName = ""

    @ColumnInfo(name = "department")
    var department = ""

    /**
     * The doctor's id and name are both copied into the row, so a later change to one does not
     * update the other.
     */
    @ColumnInfo(name = "idDoctor")
    var idDoctor = ""

    @ColumnInfo(name = "doctorName")
    var doctorName = ""

    @ColumnInfo(name = "address")
    var address = ""

    @ColumnInfo(name = "state")
    var state = ""

    @ColumnInfo(name = "city")
    var city = ""

    @ColumnInfo(name = "town")
    var town = ""

    @ColumnInfo(name = "district")
    var district = ""

    @ColumnInfo(name = "pincode")
    var pincode = ""

    @ColumnInfo(name = "country")
    var country = ""

    @ColumnInfo(name = "contactFather")
    var contactFather = ""

    @ColumnInfo(name = "contactMother")
    var contactMother = ""

    @ColumnInfo(name = "email")
    var email = ""

    /**
     * This column name uses an underscore, unlike most neighbouring columns; queries must use it
     * exactly as written.
     */
    @ColumnInfo(name = "contact_person")
    var contact_person = ""

    @ColumnInfo(name = "phone")
    var phone = ""

    @ColumnInfo(name = "companyName")
    var companyName = ""

    @ColumnInfo(name = "passport_no")
    var passport_no = ""

    @ColumnInfo(name = "issueAt")
    var issueAt = ""

    @ColumnInfo(name = "issueOn")
    var issueOn = ""

    @ColumnInfo(name = "expiry")
    var expiry = ""

    @ColumnInfo(name = "bookDate")
    var bookDate = ""

    @ColumnInfo(name = "uHid")
    var uHid = ""

    @ColumnInfo(name = "aadharNo")
    var aadharNo = ""

    @ColumnInfo(name = "aadharOf")
    var aadharOf = ""
}
